package com.belveren.terminauxmobiles.modeles;

import com.google.gson.Gson;

/**
 * Cette classe permet de définir les différentes conversions pour un modèle de données.
 * Il est possible maintenant d'hériter de cette classe pour ses modèles et ajouter facilement
 * la sérialisation/désérialisation.
 */
public class ModeleJson {

    /**
     * Créé un object de type <T> en utilisant la représentation JSON de cet objet.
     * @param json la chaine au format json.
     * @param classType la classe de l'objet d'instance de classe qui étant la classe de cet objet.
     * @return l'objet créé.
     */
    public static <T extends ModeleJson> T fromJSON(String json, Class<T> classType){
        // Builds a new Gson on each call. A null or empty json gives null, and malformed json
        // throws JsonSyntaxException.
        return new Gson().fromJson(json, classType);
    }

    /**
     * Retourne la représentation JSON de cet objet.
     * @return la chaine JSON Equivalente à cet objet.
     */
    public String toJSON(){
        // Gson serializes the runtime class of this object, so subclass fields are included and
        // transient fields are left out.
        return new Gson().toJson(this);
    }


}
