/*
 * Holds a static map from keys to registered CoreBase objects; add replaces any entry with the
 * same key, get returns null when a key is absent, and the typed getters cast the entries stored
 * under fixed keys.
 */
package jp.co.pelvalix.pia.util;

import java.util.Hashtable;

public class PathGet {

    static Hashtable mPathClass = new Hashtable();

    public static void add(String key,CoreBase clazz){
        mPathClass.put(key,clazz);
    }

    public static CoreBase get(String key){
        return (CoreBase)mPathClass.get(key);
    }

    public static OptionalFileAccessor getOptionalFileAccessor() {
        return (OptionalFileAccessor)mPathClass.get("OptionalFileAccessor");
    }

   public static DefTicketAccessor getDefTicketAccessor() {
       return (DefTicketAccessor)mPathClass.get("DefTicketAccessor");
   }
}
