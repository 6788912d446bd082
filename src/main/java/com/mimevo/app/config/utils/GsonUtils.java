package com.mimevo.app.config.utils;

import c.e.b.a0.a_2;
import c.e.b.f_2;
import c.e.b.i_2;
import c.e.b.l;
import c.e.b.q;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    /**
     * Set only by the constructor. Until getInstance() has run, fromJsonT fails inside its try and
     * returns null.
     */
    public static f_2 gson;

    public GsonUtils() {
        gson = new f_2();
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


    public static <T> T fromJsonT(String jsonStr, Class<T> clazz){
        T t = null;
        try {
            i_2 object = new q().a(jsonStr).a();
            t = gson.a(object,clazz);
        } catch (Exception e) {

        }
        return t;
    }

    /**
     * Any failure stops the loop but keeps the elements added so far. Each element uses its own
     * new parser instance rather than gson.
     */
    public static <T> List<T> fromJsonList(String jsonStr, Class<T> cls){
        List<T> list = new ArrayList<>();
        try {
            for (final l elem : new q().a(jsonStr).a()) {
                list.add(new f_2().a(elem, cls));
            }
        } catch (Exception e) {

        }
        return list;
    }

    public <T> Type getType(Class<T> cls){
        return new a_2<List<T>>() {}.b();
    }

}
