/*
 * Declares the course server's HTTP endpoints as a Retrofit interface. Each method returns an
 * RxJava Observable that sends its request on subscription and emits the response parsed into the
 * named bean. @GET methods put arguments in the query string, @FormUrlEncoded @POST methods send
 * them as form fields, @FieldMap sends every map entry as a field, and @Body sends a prebuilt
 * RequestBody as is. Paths resolve against RetrofitClient's base URL. Keys are sent exactly as
 * written, e.g. pagesize for exam papers but pageSize for the forum. MyCourse, AddComment,
 * EditUser and Search each back two methods.
 */
package mooc.zhihuiyuyi.com.mooc.api;

import io.reactivex.Observable;

import java.util.Map;

import mooc.zhihuiyuyi.com.mooc.beans.ApiBean;
import mooc.zhihuiyuyi.com.mooc.beans.CatalogueBean;
import mooc.zhihuiyuyi.com.mooc.beans.ChapterCommentBean;
import mooc.zhihuiyuyi.com.mooc.beans.CommentBean;
import mooc.zhihuiyuyi.com.mooc.beans.CourseIntrodutionBean;
import mooc.zhihuiyuyi.com.mooc.beans.ExampaperBean;
import mooc.zhihuiyuyi.com.mooc.beans.FanKuiBean;
import mooc.zhihuiyuyi.com.mooc.beans.ForumDetailsBean;
import mooc.zhihuiyuyi.com.mooc.beans.ForumManageBean;
import mooc.zhihuiyuyi.com.mooc.beans.HasSignUpBean;
import mooc.zhihuiyuyi.com.mooc.beans.HomePageBean;
import mooc.zhihuiyuyi.com.mooc.beans.HomePageSliderBean;
import mooc.zhihuiyuyi.com.mooc.beans.InformationBean;
import mooc.zhihuiyuyi.com.mooc.beans.MyExampaper;
import mooc.zhihuiyuyi.com.mooc.beans.MyForum;
import mooc.zhihuiyuyi.com.mooc.beans.MyNotiBean;
import mooc.zhihuiyuyi.com.mooc.beans.MySoreBean;
import mooc.zhihuiyuyi.com.mooc.beans.PlateBean;
import mooc.zhihuiyuyi.com.mooc.beans.QuestionsBean;
import mooc.zhihuiyuyi.com.mooc.beans.SchoolBean;
import mooc.zhihuiyuyi.com.mooc.beans.SearchBean;
import mooc.zhihuiyuyi.com.mooc.beans.StudentCourseBean;
import mooc.zhihuiyuyi.com.mooc.beans.StudentLevelBean;
import mooc.zhihuiyuyi.com.mooc.beans.StudentLoginBean;
import mooc.zhihuiyuyi.com.mooc.beans.StudentNameBean;
import mooc.zhihuiyuyi.com.mooc.beans.TeacherCourseBean;
import mooc.zhihuiyuyi.com.mooc.beans.TeacherLoginBean;
import mooc.zhihuiyuyi.com.mooc.beans.TeacherMyStudentBean;
import mooc.zhihuiyuyi.com.mooc.beans.TheClassBean;
import mooc.zhihuiyuyi.com.mooc.beans.ThinkBeans;
import mooc.zhihuiyuyi.com.mooc.beans.UniversalBean;
import mooc.zhihuiyuyi.com.mooc.beans.VideoUpdateBean;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Description:教务系统的ApiService
 */

public interface ApiService {

    /**
     * 教务端登录
     *
     * @param username 账户
     * @param password 密码
     * @return bean
     */
    @FormUrlEncoded
    @POST("api.php/TLogin")
    Observable<TeacherLoginBean> teacherLogin(@Field("username") String username, @Field("password") String password);

    /**
     * 教务端获取我所授课程
     *
     * @param uid id
     * @return bean
     */
    @FormUrlEncoded
    @POST("api.php/MyCourse")
    Observable<TeacherCourseBean> getTeacherCourses(@Field("uid") String uid);

    /**
     * 教务端获取首页分类
     *
     * @return bean
     */
    @GET("api.php/Theclass")
    Observable<ApiBean<TheClassBean>> getTheClass(@Query("cid") String cid);

    /**
     * 教务端获取我的学生
     *
     * @param map 请求参数
     * @return beans
     */
    @FormUrlEncoded
    @POST("api.php/MyStudent")
    Observable<ApiBean<TeacherMyStudentBean>> getMyStudents(@FieldMap Map<String, String> map);

    /**
     * 教务端 获取我的提醒
     *
     * @param uid id
     */
    @FormUrlEncoded
    @POST("api.php/Myremind")
    Observable<MyNotiBean> getMyReminder(@Field("uid") String uid);


    /**
     * 教务端 提交反馈
     *
     * @param uid     id
     * @param content 反馈内容
     */
    @FormUrlEncoded
    @POST("api.php/FeedBack")
    Observable<FanKuiBean> submitFeedback(@Field("uid") String uid, @Field("content") String content);

    /************************
     * 考试模块的接口
     ********************************/
    /**
     * 模拟考试首页获取试卷
     *
     * @param page       page
     * @param limit      limit
     * @param coursetype 课程分类
     * @return bean
     */
    @GET("api.php/ExampaperList")
    Observable<ExampaperBean> getExampaperList(@Query("page") int page, @Query("pagesize") int limit,
                                        @Query("coursetype") String coursetype);

    /***
     * 获取考试题目
     * @param courseid 课程id
     * @param exampaperid 试卷id
     * @return 题目对象
     */
    @GET("api.php/QuestionsList")
    Observable<QuestionsBean> getQuestions(@Query("courseid") String courseid, @Query("exampaperid") String exampaperid);

    /***
     * 答案校对
     * @param uid
     * @param exampaperid
     * @param answer
     */
    @FormUrlEncoded
    @POST("api.php/VerifyAnswer")
    Observable<QuestionsBean> verifyAnswer(@Field("uid") String uid, @Field("exampaperid") String exampaperid,
                                    @Field("answer") String answer);

    /***
     * 获取错题本列表
     * @param uid
     * @param examanswerid
     * @param exampaperid
     */
    @FormUrlEncoded
    @POST("api.php/ErrorTopic")
    Observable<QuestionsBean> getErrorTopic(@Field("uid") String uid, @Field("examanswerid") String examanswerid,
                                     @Field("exampaperid") String exampaperid);

    /**
     * 获取账户积分
     *
     * @param uid
     */
    @FormUrlEncoded
    @POST("api.php/MyScore")
    Observable<MySoreBean> getMyScore(@Field("uid") String uid);

    /***************************************
     * 课程相关
     **********************************************/
    /**
     * 获取学习进度
     *
     * @param uid id
     */
    @FormUrlEncoded
    @POST("api.php/UserExp")
    Observable<StudentLevelBean> getUserLevel(@Field("uid") String uid);

    /**
     * 报名课程
     *
     * @param uid 用户id
     * @param cid 课程id
     */
    @FormUrlEncoded
    @POST("api.php/CourseSign")
    Observable<UniversalBean> signCourse(@Field("uid") String uid, @Field("courseid") String cid);


    /***************************************
     * 首页相关
     **********************************************/
    @GET("api.php/BBS/PlateList")
    Observable<PlateBean> getPlateList();


    /**
     * 提交评论
     *
     * @param map 包含评论和评论id
     */
    @FormUrlEncoded
    @POST("api.php/AddComment")
    Observable<CommentBean> addComment(@FieldMap Map<String, String> map);

    /**
     * 提交评论
     *
     * @param map 包含评论和评论id
     */
    @FormUrlEncoded
    @POST("api.php/AddComment")
    Observable<CommentBean> replyComment(@FieldMap Map<String, String> map);

    /**
     * 按课程获取目录
     *
     * @param cid
     * @param uid
     */
    @GET("api.php/GetChapterList")
    Observable<CatalogueBean> getChapterList(@Query("cid") String cid, @Query("uid") String uid);

    /**
     * 登录
     *
     * @param username
     * @param password
     */
    @FormUrlEncoded
    @POST("api.php/SLogin")
    Observable<StudentLoginBean> studentLogin(@Field("username") String username, @Field("password") String password);

    /**
     * 学生获取答疑组
     *
     * @param uid
     */
    @GET("api.php/BBS/MyForum")
    Observable<MyForum> getMyForum(@Query("uid") String uid);

    /**
     * 学生我的试卷
     *
     * @param uid
     */
    @FormUrlEncoded
    @POST("api.php/MyExampaper")
    Observable<MyExampaper> getMyExampaper(@Field("uid") String uid);

    /**
     * Takes no parameters, so the request is a bare GET of this path with no query string, and the
     * body is parsed as a HomePageBean. As with every method here, nothing is sent until the
     * returned Observable is subscribed, and each new subscription issues a fresh request.
     */
    @GET("api.php/Home")
    Observable<HomePageBean> getHomePage();

    /**
     * Also parameterless, so its request is a bare GET like getHomePage. It is a separate request,
     * subscribed on its own, and its result is parsed as a HomePageSliderBean.
     */
    @GET("api.php/SlideList")
    Observable<HomePageSliderBean> getSlideList();

    /**
     * 学生获取课程表
     *
     * @param uid
     */
    @FormUrlEncoded
    @POST("api.php/MyCourse")
    Observable<StudentCourseBean> getStudentCourses(@Field("uid") String uid);


    /***********************答疑版块********************************/
    /**
     * 答疑首页管理
     *
     * @param userType 身份类型
     * @param page     页数
     * @param limit    页面大小
     */
    @GET("api.php/BBS/ForumManage")
    Observable<ForumManageBean> getForumManage(@Query("type") String userType, @Query("page") int page,
                                        @Query("pageSize") int limit);


    ///api.php/BBS/ForumAdd 发布答疑
    @POST("api.php/BBS/ForumAdd")
    Observable<UniversalBean> addForum(@Body RequestBody requestBody);

    ///api.php/SchoolList 学校列表
    @GET("api.php/SchoolList")
    Observable<SchoolBean> getSchoolList();

    ///api.php/CascadingSelect 级联请求
    @FormUrlEncoded
    @POST("api.php/CascadingSelect")
    Observable<SchoolBean> getCascadingSelect(@Field("cascadeid") String cascadeid, @Field("cascadetype") String cascadetype);

    ///api.php/BBS/ForumReply 答疑回复
    @FormUrlEncoded
    @POST("api.php/BBS/ForumReply")
    Observable<UniversalBean> replyForum(@FieldMap Map<String, String> map);

    ///api.php/BBS/ForumOne 答疑内容
    @FormUrlEncoded
    @POST("api.php/BBS/ForumOne")
    Observable<ForumDetailsBean> getForumDetails(@Field("forumid") String forumid);

    ///api.php/BBS/ForumComment 答疑评论
    @FormUrlEncoded
    @POST("api.php/BBS/ForumComment")
    Observable<UniversalBean> addForumComment(@FieldMap Map<String, String> map);

    /**
     * 编辑用户
     */
    @POST("api.php/EditUser")
    Observable<ResponseBody> editUser(@Body RequestBody body);

    /**
     * 编辑用户
     */
    @FormUrlEncoded
    @POST("api.php/EditUser")
    Observable<StudentNameBean> editUsername(@Field("uid") String uid, @Field("username") String name);

    /**
     * 是否已经加入
     *
     * @param courseid
     * @param uid
     */
    @GET("api.php/hasSingUpCourse")
    Observable<HasSignUpBean> hasSignedUpCourse(@Query("cid") String courseid, @Query("uid") String uid);

    //course_abstract
    @GET("api.php/CourseAbstract")
    Observable<CourseIntrodutionBean> getCourseAbstract(@Query("cid") String cid);

    ///search text=""&&type=""
    @GET("api.php/Search")
    Observable<SearchBean> searchCourses(@Query("text") String text, @Query("type") String type);

    ///search text=""
    @GET("api.php/Search")
    Observable<SearchBean> searchCourseByText(@Query("text") String text);

    /**
     * 获取评论列表
     *
     * @param uid
     * @param chapterid
     */
    @GET("api.php/GetChapterComment")
    Observable<ChapterCommentBean> getChapterComments(@Query("uid") String uid, @Query("cid") String chapterid);

    /**
     * 章节学习资料
     *
     * @param chapterid
     */
    @GET("api.php/GetChapterMaterial")
    Observable<InformationBean> getChapterMaterial(@Query("cid") String chapterid);

    /**
     * 上传完成时候发送数据
     *
     * @param uid
     * @param chapterid
     */
    @GET("api.php/CourseFinish")
    Observable<VideoUpdateBean> finishCourse(@Query("studentid") String uid, @Query("chaptersid") String chapterid);

    /**
     * 获取章节思考
     * @param courseid
     */
    @GET("api.php/GetChapterThink")
    Observable<ThinkBeans> getChapterThink(@Query("cid") String courseid);

}
