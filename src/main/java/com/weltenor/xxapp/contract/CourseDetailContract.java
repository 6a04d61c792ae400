/*
 * Pairs the course-detail screen's callbacks for data, course choice, progress, empty and failure
 * states with a CourseDetaiPresenter whose only call reports study time; the view receives its
 * presenter through setPresenter.
 */
package com.weltenor.xxapp.contract;

import com.weltenor.xxapp.bean.CourseDetailBean;
import com.weltenor.xxapp.bean.RequestBean;

public interface CourseDetailContract {

    interface CourseDetailView {
        void setData(CourseDetailBean courseDetailBean);

        void chooseCourse(boolean bool);

        void setPresenter(CourseDetaiPresenter presenter);

        void fail(String msg);

        void showProgress();

        void hideProgress();

        void noData();
    }

    interface CourseDetaiPresenter {
        void setTime(RequestBean requestBean);
    }
}
