/*
 * Contract for the project list screen's presenter: loading the user's projects and handling a
 * tapped project.
 */
package com.mimevo.app.config.feature.project.presenter;

import com.mimevo.app.config.base.BaseMvpPresenter;
import com.mimevo.app.config.feature.project.view.ProjectView;

public interface ProjectPresenter extends BaseMvpPresenter<ProjectView> {

    void loadProjectData();

    void clickProjectItem(int position);
}
