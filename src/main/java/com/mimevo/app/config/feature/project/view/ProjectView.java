/*
 * Callbacks the project presenter uses to fill the list, switch between the empty and non-empty
 * states, and report a failed load.
 */
package com.mimevo.app.config.feature.project.view;

import com.mimevo.app.config.base.BaseMvpView;
import com.mimevo.app.config.bean.project.ProjectBean;

import java.util.List;

public interface ProjectView extends BaseMvpView {

    void showWithoutProjectView();

    void showHasProjectView();

    void setProjectData(List<ProjectBean> list);

    void showNetworkError();
}
