/*
 * Request values for creating a timer in a house: the Builder gathers house id and name through
 * chained calls and build copies them into a new object. An unset house_id stays zero and an unset
 * name stays null.
 */
package com.mimevo.app.config.bean.timer;

public class CreateTimerDTO {
    public long house_id;
    public String name;

    public CreateTimerDTO(Builder builder){
       house_id = builder.house_id;
       name = builder.name;
    }

     public static final class Builder{
        public  long house_id;
        public  String name;

         public Builder(){}

         public CreateTimerDTO build(){
             return new CreateTimerDTO(this);
         }
         public Builder house_id(long val){
           house_id = val;
           return this;
       }
       public Builder name(String val){
             name = val;
             return this;
       }

    }
}
