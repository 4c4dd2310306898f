/*
 * One-method callback that hands its implementer a CourseListBean value.
 */
package com.zt.viewmodel.home.presenter;

import com.zt.data.home.model.CourseListBean;

public interface GetCourseListPresenter {
    void GetCourseList(CourseListBean courseListBean);
}
