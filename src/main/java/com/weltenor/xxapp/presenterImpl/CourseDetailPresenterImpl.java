/*
 * Sends the study-time form that RequestBean.getParams builds through ApiService.setTime, and
 * reaches the view only when that request fails, passing it the error's message.
 */
package com.weltenor.xxapp.presenterImpl;

import com.weltenor.xxapp.api.ApiManager;
import com.weltenor.xxapp.bean.RequestBean;
import com.weltenor.xxapp.contract.CourseDetailContract;

import rx.schedulers.Schedulers;

public class CourseDetailPresenterImpl implements CourseDetailContract.CourseDetaiPresenter {
    private CourseDetailContract.CourseDetailView view;

    public CourseDetailPresenterImpl(CourseDetailContract.CourseDetailView view) {
        this.view = view;
    }

    /**
     * 上报学习时长
     */
    @Override
    public void setTime(RequestBean requestBean) {
        // Subscribes on an IO thread so the request leaves the main thread; the success callback
        // is empty, so a reply changes nothing on screen.
        ApiManager.getApiService().setTime(requestBean.getParams())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, e -> view.fail(e.getMessage()));
    }
}
