package com.mimevo.app.config.bean.room;

/**
 * Pairs an evaluation text with a colour value. colorRes is stored as given and is not resolved
 * here.
 */
public class AirMonitorEvaluate {
    /**
     * 新风系统评价
     */
    public String evaluate;
    /**
     * 评价颜色
     */
    public int colorRes;

    /**
     * Both values must be supplied, as no no-argument constructor is declared.
     */
    public AirMonitorEvaluate(String evaluate, int colorRes) {
        this.evaluate = evaluate;
        this.colorRes = colorRes;
    }

    /**
     * Get 新风系统评价颜色资源
     * @return 新风系统评价颜色资源
     */
    public int getColorRes() {
        return colorRes;
    }

    /**
     * Get 新风系统评价文本
     * @return 新风系统评价文本
     */
    public String getEvaluate() {
        return evaluate;
    }

    /**
     * Set 设置新风系统颜色资源
     * @param colorRes 新风系统评价颜色资源
     */
    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    /**
     * Set 设置新风系统评价文本
     * @param evaluate 新风系统评价文本
     */
    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }
}
