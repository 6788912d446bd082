/*
 * Bundles six identifiers into an object that is built through a fluent Builder. A caller sets any
 * subset of values on a Builder, each setter returning that same Builder for chaining, then calls
 * build(), which copies every Builder field into the new object. A value that is never set keeps
 * Java's default of zero. The outer class has getters but no setters, though its fields are
 * public.
 */
package com.mimevo.app.config.bean.device;

public class CreateIRGateway {

    public long infrared_id;
    public long category_id;
    public long brand_id;
    public int remote_index;
    public long remote_name;
    public long operator_id;

    public long getBrand_id() {
        return brand_id;
    }

    public long getCategory_id() {
        return category_id;
    }

    public long getInfrared_id() {
        return infrared_id;
    }

    public long getOperator_id() {
        return operator_id;
    }

    public int getRemote_index() {
        return remote_index;
    }

    public long getRemote_name() {
        return remote_name;
    }


    /**
     * Copies all six values from the builder when the object is made; since they are primitives,
     * changing that Builder afterwards does not affect an object already built.
     */
    public CreateIRGateway(Builder builder) {
        infrared_id = builder.infrared_id;
        category_id = builder.category_id;
        brand_id = builder.brand_id;
        remote_index = builder.remote_index;
        remote_name = builder.remote_name;
        operator_id = builder.operator_id;
    }

    public static final class Builder {
        public long infrared_id;
        public long category_id;
        public long brand_id;
        public int remote_index;
        public long remote_name;
        public long operator_id;

        public Builder() {
        }

        public Builder brand_id(long brand_id) {
            this.brand_id = brand_id;
            return this;
        }

        /**
         * Each call makes a new object from the Builder's current values, so one Builder can
         * produce several instances, for example after changing only remote_index between calls.
         */
        public CreateIRGateway build() {
            return new CreateIRGateway(this);
        }

        public Builder category_id(long category_id) {
            this.category_id = category_id;
            return this;
        }

        public Builder infrared_id(long infrared_id) {
            this.infrared_id = infrared_id;
            return this;
        }

        public Builder operator_id(long operator_id) {
            this.operator_id = operator_id;
            return this;
        }

        public Builder remote_index(int remote_index) {
            this.remote_index = remote_index;
            return this;
        }

        public Builder remote_name(long remote_name) {
            this.remote_name = remote_name;
            return this;
        }
    }
}
