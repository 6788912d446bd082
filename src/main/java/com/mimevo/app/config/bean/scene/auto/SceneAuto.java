/*
 * Holds one automatic scene's area reference, name, generation type and icon in public mutable
 * fields, each with a plain getter and setter, and prints all five in toString. Nothing is
 * validated, so unset fields keep Java defaults: zero for area_type, area_id and icon, and null
 * for name and generate_scene_type.
 */
package com.mimevo.app.config.bean.scene.auto;

public class SceneAuto {

    public int area_type;
    public long area_id;
    public String name;
    public String generate_scene_type;
    public int icon;

    public long getArea_id() {
        return area_id;
    }

    public int getArea_type() {
        return area_type;
    }

    public String getGenerate_scene_type() {
        return generate_scene_type;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setArea_id(long area_id) {
        this.area_id = area_id;
    }

    public void setArea_type(int area_type) {
        this.area_type = area_type;
    }

    public void setGenerate_scene_type(String generate_scene_type) {
        this.generate_scene_type = generate_scene_type;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The two string fields are printed inside quotes, so a null name shows as name='null' rather
     * than failing.
     */
    @Override
    public String toString() {
        return "SceneAuto{" +
                "area_type=" + area_type +
                ", area_id=" + area_id +
                ", name='" + name + '\'' +
                ", generate_scene_type='" + generate_scene_type + '\'' +
                ", icon=" + icon +
                '}';
    }
}
