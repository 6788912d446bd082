/*
 * Groups one scene with the list of device actions in it. The scene is a SceneBean and each list
 * entry is a SceneActionDeviceDetail.
 */
package com.mimevo.app.config.bean.scene;

import com.mimevo.app.config.bean.scene.action.SceneActionDeviceDetail;

import java.util.List;

public class SceneDetail {

    public SceneBean sceneDO;
    /**
     * Stays null until it is set, so a caller must check for null before looping over it.
     */
    public List<SceneActionDeviceDetail> sceneActionDevices;


    public List<SceneActionDeviceDetail> getSceneActionDevices() {
        return sceneActionDevices;
    }

    public SceneBean getSceneDO() {
        return sceneDO;
    }

    public void setSceneActionDevices(List<SceneActionDeviceDetail> sceneActionDevices) {
        this.sceneActionDevices = sceneActionDevices;
    }

    public void setSceneDO(SceneBean sceneDO) {
        this.sceneDO = sceneDO;
    }

    @Override
    public String toString() {
        // Builds its text from the nested objects' toString output, so the result nests the
        // scene's text and each list element's text.
        return "SceneDetail{" +
                "sceneDO=" + sceneDO +
                ", sceneActionDevices=" + sceneActionDevices +
                '}';
    }
}
