/*
 * Callback interface whose only method takes a TeacherDatailBean argument.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.TeacherDatailBean;

public interface GetTeacherDetailPresenter {
    void GetTeacherDetail(TeacherDatailBean teacherDatailBean);
}
