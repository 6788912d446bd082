/*
 * Holds the background, the owning floor_id and the name of a room to be created. The object is
 * filled through the nested Builder and passed between Android components as a Parcel. build()
 * copies the builder's three fields into a new instance. The Parcel constructor restores them in
 * the order writeToParcel wrote them. Unset strings stay null and an unset floor_id stays 0.
 */
package com.mimevo.app.config.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateRoomDTO implements Parcelable {
    /**
     * 房间背景
     */
    public String background;
    /**
     * 房间所属楼层 Id
     */
    public long floor_id;
    /**
     * 房间名称
     */
    public String name;

    /**
     * Copies the three builder values, so the object does not change if the builder is reused
     * afterwards.
     */
    public CreateRoomDTO(Builder builder) {
        this.background = builder.background;
        this.floor_id = builder.floor_id;
        this.name = builder.name;
    }

    /**
     * Each setter returns this so calls chain, e.g. new
     * Builder().floor_id(5).name("Bedroom").build().
     */
    public static final class Builder {
        /**
         * 房间背景
         */
        public String background;
        /**
         * 房间所属楼层 Id
         */
        public long floor_id;
        /**
         * 房间名称
         */
        public String name;

        /**
         * 使用房间背景设置房间生成类
         * @param background 房间背景
         * @return 房间生成类
         */
        public Builder background(String background) {
            this.background = background;
            return this;
        }

        /**
         * 使用房间所属楼层数据库 Id 设置房间生成类
         * @param floor_id 房间所属楼层数据库 Id
         * @return 房间生成类
         */
        public Builder floor_id(long floor_id) {
            this.floor_id = floor_id;
            return this;
        }

        /**
         * 使用房间名称设置房间生成类
         * @param name 房间名称
         * @return 房间生成类
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * 使用 建造者 模式 创建房间对象
         * @return 房间对象
         */
        public CreateRoomDTO build() {
            return new CreateRoomDTO(this);
        }
    }

    /**
     * Must read string, long, string, the order writeToParcel uses. Any mismatch assigns values to
     * the wrong fields.
     */
    public CreateRoomDTO(Parcel in) {
        background = in.readString();
        floor_id = in.readLong();
        name = in.readString();
    }

    /**
     * Android looks this field up by name when unparceling.
     */
    public static final Creator<CreateRoomDTO> CREATOR = new Creator<CreateRoomDTO>() {
        @Override
        public CreateRoomDTO createFromParcel(Parcel in) {
            return new CreateRoomDTO(in);
        }

        @Override
        public CreateRoomDTO[] newArray(int size) {
            return new CreateRoomDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor.
        dest.writeString(background);
        dest.writeLong(floor_id);
        dest.writeString(name);
    }
}
