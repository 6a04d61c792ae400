/*
 * Shows one course chapter's HTML courseware in a WebView and reports how long the student has
 * studied it. initView reads the chapter and the course and class ids from the intent, sets the
 * title and loads the chapter's HTML url. onCreate creates the presenter and, when learnflag is
 * true, starts a handler chain that ticks once per stored save interval. Each tick adds that
 * interval to the running time and calls upTime, which sends the cumulative time through the
 * presenter's setTime. upTime also runs on back press and in onPause, so progress is reported
 * whenever the page leaves the foreground.
 */
package com.weltenor.xxapp.activity.study.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.weltenor.xxapp.R;
import com.weltenor.xxapp.base.BaseActivity;
import com.weltenor.xxapp.bean.CourseDetailBean;
import com.weltenor.xxapp.bean.RequestBean;
import com.weltenor.xxapp.bean.StudentChaptersVO;
import com.weltenor.xxapp.contract.CourseDetailContract;
import com.weltenor.xxapp.presenterImpl.CourseDetailPresenterImpl;
import com.weltenor.xxapp.utils.SPUtils;
import com.weltenor.xxapp.widget.TopBar;

/*
* 课件播放界面
* */
public class HtmlCoursePlayActivity extends BaseActivity implements CourseDetailContract.CourseDetailView {

    /**
     * Bound by ButterKnife from the layout returned by getLayoutId; this view renders the
     * courseware page.
     */
    @BindView(R.id.ceyan_detail)
    WebView ceyanDetail;
    @BindView(R.id.top_bar)
    TopBar topBar;

    private String name = "";
    private String content;
    private String courseId;
    private String clazzId;
    private int type = 1;
    /**
     * Study time accumulated so far, in the same unit as the save interval; it grows by one
     * interval per handler tick and is sent as breakPoint.
     */
    private int time = 0;
    /**
     * onCreate reads this after super.onCreate returns; when false no tick is scheduled, so time
     * is never advanced by the handler, though upTime still reports it.
     */
    private boolean learnflag = true;
    private CourseDetailContract.CourseDetaiPresenter courseDetaiPresenter;

    private StudentChaptersVO studentChaptersVO;
    // 按保存间隔累加学习时长并定时上报
    private Handler handler = new Handler(){
      @Override
      public void handleMessage(Message msg) {
          super.handleMessage(msg);
          // The interval is stored as a string and missing keys parse as "0"; with "30", the first
          // tick moves time from 0 to 30 and the second to 60, while a non-numeric value throws
          // NumberFormatException.
          time = time + Integer.parseInt(SPUtils.get(HtmlCoursePlayActivity.this,"studysaveinterval","0"));
          // Re-arms itself before reporting, so ticks repeat every interval times 1000 ms until
          // onDestroy removes message 0.
          handler.sendEmptyMessageDelayed(0,Integer.parseInt(SPUtils.get(HtmlCoursePlayActivity.this,"studysaveinterval","0"))*1000);
          // Sends the cumulative time, not the increment for this tick.
          upTime();
      }
    };

    @Override
    public void initView() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports before finishing; the onPause that follows reports again with the same
                // time.
                upTime();
                finish();
            }
        });
        content = getIntent().getStringExtra("content");
        // The chapter extra must be present, because its name, HTML url, id and learn time are
        // read here and in upTime; without it setTitle throws NullPointerException.
        studentChaptersVO = (StudentChaptersVO) getIntent().getSerializableExtra("chapter");
        courseId = getIntent().getStringExtra("courseId");
        // The extra is named "classId" but is sent to the server as clazzId.
        clazzId = getIntent().getStringExtra("classId");
        learnflag = getIntent().getBooleanExtra("learnflag",true);

        topBar.setTitle(studentChaptersVO.getChapterName());
        ceyanDetail.getSettings().setJavaScriptEnabled(true);
        //设置是否可以缩放
        ceyanDetail.getSettings().setSupportZoom(true);
        ceyanDetail.getSettings().setBuiltInZoomControls(true);
        //设置是否自适应屏幕，还是更具百分比显示
        ceyanDetail.getSettings().setUseWideViewPort(true);
        ceyanDetail.getSettings().setDisplayZoomControls(false);
        //设置布局方式
        ceyanDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置缩放方式
        ceyanDetail.getSettings().setLoadWithOverviewMode(true);
        // Returning false from both overloads keeps link navigation inside this WebView rather
        // than handing it to another app; the WebResourceRequest overload is the one the platform
        // calls on newer Android versions.
        ceyanDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回false时由当前WebView自行加载页面
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        ceyanDetail.loadUrl(studentChaptersVO.getHtmlUrl());
    }

    @Override
    public void setData(CourseDetailBean courseDetailBean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ceyan_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both upTime and the handler ticks go through this presenter.
        courseDetaiPresenter = new CourseDetailPresenterImpl(this);
        // The first tick is delayed by one full interval, so time stays 0 until then.
        if (learnflag)
            handler.sendEmptyMessageDelayed(0,Integer.parseInt(SPUtils.get(this,"studysaveinterval","0"))*1000);
    }

    /**
     * Builds the progress request: breakPoint is the cumulative time, timerInterval is the current
     * save interval, videoLen is the chapter's learn time, and the ids identify the user, course,
     * class and chapter.
     */
    public void upTime(){
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId",getUserid());
        requestBean.addParams("courseId",courseId);
        requestBean.addParams("clazzId",clazzId);
        requestBean.addParams("chapterId",studentChaptersVO.getChapterId());
        requestBean.addParams("breakPoint",time);
        requestBean.addParams("timerInterval",Integer.parseInt(SPUtils.get(this,"studysaveinterval","0")));
        requestBean.addParams("videoLen",studentChaptersVO.getLearnTime());
        courseDetaiPresenter.setTime(requestBean);
    }

    @Override
    public void chooseCourse(boolean bool) {

    }

    @Override
    public void setPresenter(CourseDetailContract.CourseDetaiPresenter presenter) {

    }

    @Override
    public void fail(String msg) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves progress each time the activity leaves the foreground.
        upTime();
    }

    @Override
    protected void onDestroy() {
        ceyanDetail.loadUrl("");
        super.onDestroy();
        // Removing message 0 ends the tick chain, so no report is sent from the handler after
        // destruction.
        handler.removeMessages(0);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void noData() {

    }
}
