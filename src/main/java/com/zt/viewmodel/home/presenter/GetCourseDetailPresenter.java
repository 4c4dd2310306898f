/*
 * Callback interface with one method taking a CourseDetailBean argument.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.CourseDetailBean;

public interface GetCourseDetailPresenter {
    void GetCourseDetail(CourseDetailBean courseDetailBean);
}
