/*
 * Callbacks the certification presenter uses to report a missing image side or a successful
 * commit.
 */
package com.mimevo.app.config.feature.login.certification;

import com.mimevo.app.config.base.BaseMvpView;

public interface CertificationView extends BaseMvpView {
    void showFrontError(String msg);
    void showReverseError(String msg);
    void showCommitSuccess();
}
