package com.mimevo.app.config.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request body for creating a floor. Instances come only from Builder or from a Parcel, since no
 * no-argument constructor is declared.
 */
public class CreateFloorDTO implements Parcelable {
    /**
     * 所属方案数据库 Id
     */
    public long house_id;

    /**
     * 楼层名称
     */
    public String name;
    /**
     * 楼层显示顺序号
     */
    public int num;

    /**
     * Get 楼层所属方案数据库 Id
     * @return 楼层所属方案数据库 Id
     */
    public long getHouse_id() {
        return house_id;
    }

    /**
     * get 楼层名称
     * @return 楼层名称
     */
    public String getName() {
        return name;
    }

    /**
     * Get 当前方案下楼层排序显示号
     * @return 当前方案下楼层排序显示号
     */
    public int getNum() {
        return num;
    }

    /**
     * Set 设置楼层所属方案数据库 Id
     * @param house_id 楼层数据库 Id
     */
    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    /**
     * Set 设置创建楼层名称
     * @param name 楼层名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Set 设置创建楼层在当前方案的排序显示号
     * @param num 楼层排序显示号
     */
    public void setNum(int num) {
        this.num = num;
    }

    /**
     * 创建楼层的 Dto Builder Pattern 构造方法
     * @param builder 生成楼层的 Builder
     */
    public CreateFloorDTO(Builder builder) {
        // Copies the builder values through the setters, so fields the builder never set arrive as
        // 0 or null; nothing is validated here.
        setHouse_id(builder.house_id);
        setName(builder.name);
        setNum(builder.num);
    }

    public static final class Builder {
        /**
         * 所属方案数据库 Id
         */
        public long house_id;

        /**
         * 楼层名称
         */
        public String name;
        /**
         * 楼层显示顺序号
         */
        public int num;

        /**
         * 使用 方案数据库 Id 构建楼层
         * @param house_id 楼层所属方案数据库 Id
         * @return 楼层生成类
         */
        public Builder house_id(long house_id) {
            this.house_id = house_id;
            return this;
        }

        /**
         * 使用楼层名称构建楼层
         * @param name 楼层名称
         * @return 楼层生成类
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * 使用楼层在方案中排序显示号构建楼层
         * @param num 楼层排序显示号
         * @return 楼层生成类
         */
        public Builder num(int num) {
            this.num = num;
            return this;
        }

        /**
         * 使用 建造者模式 构建楼层对象
         * @return 楼层对象
         */
        public CreateFloorDTO build() {
            return new CreateFloorDTO(this);
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes them: long, String, int. A Parcel carries no
     * field names, so reordering either side shifts every later value.
     */
    public CreateFloorDTO(Parcel in) {
        house_id = in.readLong();
        name = in.readString();
        num = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances, so renaming
     * it breaks unparcelling.
     */
    public static final Creator<CreateFloorDTO> CREATOR = new Creator<CreateFloorDTO>() {
        @Override
        public CreateFloorDTO createFromParcel(Parcel in) {
            return new CreateFloorDTO(in);
        }

        @Override
        public CreateFloorDTO[] newArray(int size) {
            return new CreateFloorDTO[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(house_id);
        dest.writeString(name);
        dest.writeInt(num);
    }
}
