/*
 * Pairs one scene action device with its property values. SceneDetail keeps a list of these pairs.
 * Both fields stay null until they are set.
 */
package com.mimevo.app.config.bean.scene.action;

public class SceneActionDeviceDetail {

    public SceneActionDeviceBase sceneActionDevice;
    /**
     * Not null-checked. Also, SceneActionDevicePropertys does not override toString, so this part
     * of the output is the default class-name-and-hash text.
     */
    public SceneActionDevicePropertys sceneActionDevicePropertys;

    public SceneActionDeviceBase getSceneActionDevice() {
        return sceneActionDevice;
    }

    public SceneActionDevicePropertys getSceneActionDevicePropertys() {
        return sceneActionDevicePropertys;
    }

    public void setSceneActionDevice(SceneActionDeviceBase sceneActionDevice) {
        this.sceneActionDevice = sceneActionDevice;
    }

    public void setSceneActionDevicePropertys(SceneActionDevicePropertys sceneActionDevicePropertys) {
        this.sceneActionDevicePropertys = sceneActionDevicePropertys;
    }

    @Override
    public String toString() {
        return "SceneActionDeviceDetail{" +
                "sceneActionDevice=" + sceneActionDevice +
                ", sceneActionDevicePropertys=" + sceneActionDevicePropertys +
                '}';
    }
}
