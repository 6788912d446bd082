/*
 * Converts JSON text into objects with Gson and returns null or a partial list instead of throwing
 * on bad input. The static gson field is assigned only by the constructor, which runs when
 * getInstance first loads SingletonHolder.
 */
package com.mimevo.app.config.utils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    public static Gson gson;

    public GsonUtils() {
        gson = new Gson();
    }

    public static class SingletonHolder{
        public static final GsonUtils INSTANCE = new GsonUtils();
        public static GsonUtils get(){
            return INSTANCE;
        }
    }

    public static GsonUtils getInstance(){
        return SingletonHolder.get();
    }


    /**
     * Parses jsonStr as a JSON array and maps that array onto clazz with the shared gson; any
     * exception, including one from gson still being null before getInstance has run, yields null.
     */
    public static <T> T fromJsonT(String jsonStr, Class<T> clazz){
        T t = null;
        try {
            JsonArray object = new JsonParser().parse(jsonStr).getAsJsonArray();
            t = gson.fromJson(object,clazz);
        } catch (Exception e) {

        }
        return t;
    }

    /**
     * Each element is mapped with a fresh Gson; the first failure ends the loop and returns what
     * was converted so far, e.g. a bad third element gives a two-item list, and input that does
     * not parse gives an empty list.
     */
    public static <T> List<T> fromJsonList(String jsonStr, Class<T> cls){
        List<T> list = new ArrayList<>();
        try {
            for (final JsonElement elem : new JsonParser().parse(jsonStr).getAsJsonArray()) {
                list.add(new Gson().fromJson(elem, cls));
            }
        } catch (Exception e) {

        }
        return list;
    }

    /**
     * Builds the parameterised type List<cls>, e.g. getType(String.class) gives List<String>, for
     * Gson calls that need a generic type.
     */
    public <T> Type getType(Class<T> cls){
        return TypeToken.getParameterized(List.class, cls).getType();
    }

}
