/*
 * Request body for updating a linkage, built only through the nested Builder. All its fields are
 * boxed types or strings, so any value the caller never sets stays null rather than becoming false
 * or 0. This keeps "not given" apart from a real false or zero.
 */
package com.mimevo.app.config.bean.linkage;

/**
 * 更新
 */
public class UpdateLinkageDTO {

    /**
     * enable : true
     * house_id : 0
     * name : string
     */

    private Boolean enable;
    /**
     * Long rather than long, so an unset house id is null, not 0.
     */
    private Long house_id;
    private String name;
    private String start_time;
    private String end_time;

    /**
     * Copies each builder value as is; for example, new Builder().name("a").build() gives name "a"
     * and leaves all other fields null.
     */
    private UpdateLinkageDTO(final Builder builder) {
        this.enable = builder.enable;
        this.house_id = builder.house_id;
        this.name = builder.name;
        this.start_time = builder.start_time;
        this.end_time = builder.end_time;
    }

    public static final class Builder {
        private Boolean enable;
        private Long house_id;
        private String name;
        private String start_time;
        private String end_time;

        public Builder() {
        }

        public UpdateLinkageDTO build() {
            return new UpdateLinkageDTO(this);
        }

        public Builder enable(Boolean val) {
            enable = val;
            return this;
        }

        public Builder end_time(String val) {
            end_time = val;
            return this;
        }

        public Builder house_id(Long val) {
            house_id = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder start_time(String val) {
            start_time = val;
            return this;
        }
    }

}
