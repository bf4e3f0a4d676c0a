/*
 * Turns the app's requests for classroom activity, feedback, comments, e-learning folders and
 * materials, question collections, exams, attendance, notebooks and account changes into HTTP
 * requests, as a Retrofit interface whose generated proxy builds one request per method call.
 * Callers pass ids and filters as arguments: most become query parameters, request objects travel
 * as a @Body serialized by the Retrofit instance's converter, and files go as multipart parts. The
 * reply is parsed into the declared bean type. Most methods return a Retrofit Call, which sends
 * nothing until execute or enqueue is called and can run only once, while createQuestion and
 * editQuestion return an RxJava Observable that sends on subscription. Paths with a leading slash
 * resolve from the host root, and the rest resolve relative to the base URL.
 */
package com.solvirix.scientificstudy.Base.Repo.restService

import com.solvirix.scientificstudy.Base.Model.ArticleReq
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Dashboard.model.SiblingBean
import com.solvirix.scientificstudy.Exam.model.GradeBean
import com.solvirix.scientificstudy.Login.model.helpArtical.HelpArticalBean
import com.solvirix.scientificstudy.activity.model.ActivityBean
import com.solvirix.scientificstudy.activity.model.ActivityReq
import com.solvirix.scientificstudy.activity.model.BroadcastMessageBean
import com.solvirix.scientificstudy.classroom.model.AddClassModel
import com.solvirix.scientificstudy.classroom.model.OtherClassBean
import com.solvirix.scientificstudy.classroom.model.TodayExamBean
import com.solvirix.scientificstudy.course.model.CourseBean
import com.solvirix.scientificstudy.course.model.CoursePlanningReq
import com.solvirix.scientificstudy.discussion.model.PostCommentBean
import com.solvirix.scientificstudy.discussion.model.PostCommentModelReq
import com.solvirix.scientificstudy.discussion.model.PostReportContentReq
import com.solvirix.scientificstudy.discussion.model.PostReportContentStatusReq
import com.solvirix.scientificstudy.feedback.model.FeedbackBean
import com.solvirix.scientificstudy.feedback.model.FeedbackPostReq
import com.solvirix.scientificstudy.feedback.model.FeedbackTypeBean
import com.solvirix.scientificstudy.library.model.CollectionListBean
import com.solvirix.scientificstudy.library.model.ContentReviewBean
import com.solvirix.scientificstudy.library.model.FolderBean
import com.solvirix.scientificstudy.library.model.LearningStatusBean
import com.solvirix.scientificstudy.library.model.LibContentReq
import com.solvirix.scientificstudy.library.model.OverviewBean
import com.solvirix.scientificstudy.library.model.ShareModeBean
import com.solvirix.scientificstudy.library.model.question.CreateCollectionBean
import com.solvirix.scientificstudy.library.model.question.QuestionBean
import com.solvirix.scientificstudy.library.model.req.AddEditFolderReq
import com.solvirix.scientificstudy.library.model.req.ClassNotifyReq
import com.solvirix.scientificstudy.library.model.req.LearningStatusReq
import com.solvirix.scientificstudy.material.model.MaterialDetailBean
import com.solvirix.scientificstudy.model.TodayClassBean
import com.solvirix.scientificstudy.model.stDeclareResult.StudentResultDeclareBean
import com.solvirix.scientificstudy.notebook.model.AddNoteBookReq
import com.solvirix.scientificstudy.notebook.model.AddNotesReq
import com.solvirix.scientificstudy.notebook.model.NoteBookBean
import com.solvirix.scientificstudy.notebook.model.NotesBean
import com.solvirix.scientificstudy.practice.model.CollectionOfStudentBean
import com.solvirix.scientificstudy.practice.model.question.QuestionSummaryBean
import com.solvirix.scientificstudy.practice.model.student.StudentSummaryBean
import com.solvirix.scientificstudy.question.model.CollQuestionDetailBean
import com.solvirix.scientificstudy.question.model.QueDetailRes
import com.solvirix.scientificstudy.question.model.QuestionDetailBean
import com.solvirix.scientificstudy.question.model.TopicBean

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Has no implementation of its own: Retrofit.create builds one. Every method therefore needs one
 * HTTP-method annotation, and every parameter needs a Retrofit annotation, or Retrofit rejects the
 * method when it parses it.
 */
interface IService {

    /**
     * Sends the ActivityReq as the whole request body. Because the path starts with a slash, any
     * path segment in the base URL is dropped for this request.
     */
    @POST("/api/mobile/activity-tab")
    fun getActivityForTeacher(@Body activityReq: ActivityReq): Call<ActivityBean>

    /**
     * All five arguments become query parameters, and Retrofit URL-encodes the two strings, so
     * callers pass raw text. The third argument is sent under the key academicyearId, whatever its
     * Kotlin name.
     */
    @GET("/api/mobile/broadcast/inbox")
    fun getBroadcastMessage(
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("academicyearId") studentid: Int ,
        @Query("messageType") messageType: String,
        @Query("filtertype") filtertype: String
    ): Call<BroadcastMessageBean>

    /**
     * Takes no arguments, so the request is a bare GET on a path appended to the base URL.
     */
    @GET("classroom/getallfeedbacktype")
    fun getAllFeedbackType(

    ): Call<FeedbackTypeBean>

    /**
     * Each Int is written with toString, so classid 12 becomes classid=12 in the query string.
     */
    @GET("class/getallotherclasssection")
    fun getAllOtherClassSection(
        @Query("userid") userId: Int,
        @Query("schoolid") schoolId: Int,
        @Query("classid") classId: Int

    ): Call<OtherClassBean>

    /**
     * All six ids are non-null Ints, so every request carries all six keys. A caller without a
     * real value for one of them still has to pass a number.
     */
    @GET("classroom/getteacherfeedback")
    fun getTeacherFeedback(
        @Query("schoolid") schoolid: Int,
        @Query("academicyearid") academicyearid: Int,
        @Query("userid") userid: Int ,
        @Query("classid") classid: Int,
        @Query("subjectid") subjectid: Int,
        @Query("studentid") studentid: Int

    ): Call<FeedbackBean>

    /**
     * Body-only post. The reply is parsed as the shared Bean type that most write calls here
     * return.
     */
    @POST("classroom/postteacherfeedback")
    fun postTeacherFeedback(@Body postFeedbackReq: FeedbackPostReq): Call<Bean>

    /**
     * Sends the three ids in the query string and a FeedbackPostReq in the body in the same POST,
     * so callers must build a request object even for a delete.
     */
    @POST("/api/classroom/deleteteacherfeedback")
    fun deleteTeacherFeedback(
        @Query("id") id: Int , @Query("commentbystudentid") commentByStudentId: Int ,
        @Query("commentbyteacherid") commentByTeacherId: Int,  @Body postFeedbackReq: FeedbackPostReq
        ): Call<Bean>


    /**
     * The four ids are Ints and posttype is a free string that Retrofit URL-encodes. The reply
     * holds the comments as a PostCommentBean.
     */
    @GET("mobile/fetch/teach/postcomment")
    fun getComment(
        @Query("userid") userId: Int ,
        @Query("academicyearid") academicYearId: Int,
        @Query("schoolid") schoolId: Int ,
        @Query("postid") postId: Int,
        @Query("posttype") postType: String

        ): Call<PostCommentBean>
    /**
     * Write side of getComment: the whole new comment goes in the JSON body, and no ids go in the
     * query.
     */
    @POST("mobile/teach/postcomment")
    fun postComment(@Body data: PostCommentModelReq ): Call<Bean>
    /**
     * Has query parameters only. Retrofit still sends this POST, with an empty request body.
     */
    @POST("mobile/delete/teach/postcomment")
    fun postCommentDelete(@Query("userid")  userId: Int , @Query("commentid")commentId: Int): Call<Bean>

    // E learning ----------------------------

    @GET("/api/elearning/getlearningteachingstatus")

    fun getLearningTeachingStatus(@Query("mode") mode: String): Call<LearningStatusBean>

    /**
     * The school id is the only filter, and the reply is an OverviewBean.
     */
    @GET("/api/elearning/getlearninglibrarydetails")

    fun getLearningLibraryDetails(@Query("schoolid") schoolid: Int): Call<OverviewBean>

    /**
     * Splits its input: userid and schoolid travel in the query string, and the status itself is
     * the LearningStatusReq body.
     */
    @POST("/api/elearning/markuserlearningstatus")
    fun markUserLearningStatus(
        @Query("userid") userId: Int,
        @Query("schoolid") schoolId: Int,
        @Body status: LearningStatusReq
    ): Call<Bean>

    /**
     * Everything the server needs must be inside the LibContentReq, because no query parameters
     * are added.
     */
    @POST("/api/elearning/addlearninglibrarydetails")

    fun addLearningLibraryDetails(@Body data: LibContentReq): Call<Bean>

    /**
     * Although the path is under classroom, the reply is parsed as a CourseBean. All six ids are
     * required on every call.
     */
    @GET("/api/classroom/getassignedfolders")

    fun getAssignedFolders(
        @Query("schoolid") schoolId: Int,
        @Query("academicyearid") academicyearId: Int,
        @Query("userid") userId: Int,
        @Query("classid") classId: Int,
        @Query("subjectid") subjectId: Int,
        @Query("studentid") studentId: Int

    ): Call<CourseBean>

    /**
     * Sends the CoursePlanningReq body to a path relative to the base URL.
     */
    @POST("classroom/setfoldercoursedetails")
    fun setFolderCourseDetails(@Body model: CoursePlanningReq): Call<Bean>

    /**
     * Both free-text strings go in the URL query, not the body, so their full text becomes part of
     * the request URL after URL-encoding.
     */
    @POST("mobile/buysubscription")
    fun buySubscription(@Query("userid") userId: Int, @Query("pricenotes") priceNotes: String, @Query("details") details: String): Call<Bean>

    /**
     * The second argument is sent under the key folderid. The POST has no body beyond the empty
     * one Retrofit adds.
     */
    @POST("/api/elearning/deletefolder")

    fun deleteFolder(@Query("userid") userId: Int, @Query("folderid") schoolId: Int): Call<Bean>

    /**
     * The three ids go in the query string and the folder data goes in the AddEditFolderReq body.
     * Add and edit share this one path.
     */
    @POST("/api/elearning/addeditfolder")

    fun addEditFolder(@Query("userid")  userId: Int, @Query("schoolid") schoolId: Int , @Query("studentid") studentId: Int, @Body addEditFolderReq: AddEditFolderReq ):Call<Bean>


    /**
     * Filters by the e-learning class and subject ids rather than regular class ids. The reply is
     * a FolderBean.
     */
    @GET("/api/elearning/getlearningitemcount")
    fun getLearningItemCount(
        @Query("schoolid") schoolId: Int,
        @Query("userid") userId: Int,
        @Query("studentid") studentId: Int,
        @Query("elearningclassid") elearningClassId: Int,
        @Query("elearningsubjectid") elearningSubjectId: Int


    ): Call<FolderBean>

    /**
     * Reads one item by itemid. getAssignedMaterial below returns the same MaterialDetailBean but
     * takes its ids as Strings.
     */
    @GET("/api/elearning/getitemdetailsbyid")

    fun getMaterialDetail(
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("studentid") studentid: Int,
        @Query("academicyearid") academicyearid: Int,

        @Query("itemid") itemid: Int

    ): Call<MaterialDetailBean>


    /**
     * Takes no arguments and returns the available share modes as a ShareModeBean.
     */
    @GET("/api/elearning/getitemsharemode")
    fun getItemShareMode(): Call<ShareModeBean>


    /**
     * Multipart request whose model string travels URL-encoded in the query, not as a part. Each
     * element of parts is added as its own part, so callers must build every MultipartBody.Part
     * with its own form name.
     */
    @Multipart
    @POST("/api/onlineexam/addeditnewquestioncollection")
    fun addCollection(
        @Query("model") model: String,
        @Part parts: List<MultipartBody.Part>

    ): Call<CreateCollectionBean>


    /**
     * The Boolean is sent as true or false. The student id key is spelled studentId, and keys are
     * sent exactly as written, so changing its case changes the request.
     */
    @Multipart
    @POST("onlineexam/assigncollectiontoclasssubject")
    fun assignCollectionToClassSubject(
        @Query("userid") userId: Int,
        @Query("questionbankid") questionbankid: Int,
        @Query("classid") classId: Int,
        @Query("subjectid") subjectId: Int,
        @Query("studentId") studentId: Int,
        @Query("isprivate") isPrivate: Boolean,

        @Part parts: List<MultipartBody.Part>

    ): Call<Bean>


    /**
     * Sends an ArticleReq body and returns the articles as a HelpArticalBean, on a path relative
     * to the base URL.
     */
    @POST("elearning/gethelparticles")

    fun getHelpArticle(@Body articleReq: ArticleReq): Call<HelpArticalBean>


    /**
     * Lists topics for one e-learning class and subject. All five keys are sent on every call.
     */
    @GET("/api/elearning/getalltopic")
    fun getTopicList(
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("studentid") studentid: Int,
        @Query("elearningclassid") elearningclassid: Int,
        @Query("elearningsubjectid") elearningsubjectid: Int
    ): Call<TopicBean>

    /**
     * Retrofit skips a null part, so passing null for image sends only the name part. name must be
     * a RequestBody the caller creates, while model goes in the query.
     */
    @Multipart
    @POST("/api/elearning/addedittopic")
    fun addTopic(
        @Query("model") model: String,
        @Part image: MultipartBody.Part?,
        @Part("name") name: RequestBody
    ): Call<Bean>

    /**
     * Delete with query keys only. Retrofit sends an empty request body.
     */
    @POST("/api/elearning/deletetopic")
    fun deleteTopic(
        @Query("userid") userId: Int,
        @Query("topicid") topicId: Int

    ): Call<Bean>

    /**
     * Uses the same GradeBean reply type as getMasterSubject, so one parser handles both lists.
     */
    @GET("/api/onlineexam/getallmastergrade")
    fun getMasterGrade(
        @Query("businesstype") businesstype: Int

    ): Call<GradeBean>

    /**
     * Same shape as getMasterGrade. Only the path differs.
     */
    @GET("/api/onlineexam/getallmastersubject")
    fun getMasterSubject(
        @Query("businesstype") businesstype: Int

    ): Call<GradeBean>

    /**
     * Filters collections by grade and subjectid. getAllCollectionOfStudent adds a student id to
     * the same filters.
     */
    @GET("/api/onlineexam/getallquestioncollection")
    fun getAllQuestionCollection(

        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("grade") grade: Int,
        @Query("subjectid") subjectid: Int


    ): Call<CollectionListBean>

    /**
     * Same reply type as getAllQuestionCollection, with studentid as an extra required key.
     */
    @GET("/api/onlineexam/getallcollectionofstudent")
    fun getAllCollectionOfStudent(

        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("studentid") studentid: Int,
        @Query("grade") grade: Int,
        @Query("subjectid") subjectid: Int

    ): Call<CollectionListBean>


    /**
     * searchFilter is non-null, so the key is always present. Retrofit URL-encodes it.
     */
    @GET("/api/onlineexam/getallquestionsofstudents")
    fun getAllQuestionsOfStudents(

        @Query("userid") userId: Int,
        @Query("schoolid") schoolId: Int,
        @Query("studentid") studentId: Int,
        @Query("searchFilter") searchFilter: String

    ): Call<QuestionBean>

    /**
     * Same as getAllQuestionsOfStudents without the student id.
     */
    @GET("/api/onlineexam/getallquestions")
    fun getAllQuestion(

        @Query("userid") userId: Int,
        @Query("schoolid") schoolId: Int,
        @Query("searchFilter") searchFilter: String

    ): Call<QuestionBean>

    /**
     * Removes a single question by id and sends only an empty body. deleteQuestionBankById below
     * removes a whole collection instead.
     */
    @POST("/api/onlineexam/deletequestionbyid")
    fun deleteQuestionById(

        @Query("userid") userId: Int,
        @Query("schoolid") schoolId: Int,
        @Query("questionid") questionId: Int


    ): Call<Bean>

    /**
     * Targets a collection through questionbankid rather than a single question.
     */
    @POST("/api/onlineexam/deletequestionbankbyid")
    fun deleteQuestionBankById(

        @Query("userid") userId: Int,
        @Query("schoolid") schoolId: Int,
        @Query("questionbankid") questionbankid: Int


    ): Call<Bean>

    /**
     * Unlike most calls here, every id is typed as a String, so callers convert numeric ids with
     * toString first.
     */
    @GET("/api/onlineexam/getstudentallquesresponse")
    fun getStudentAllQuesResponse(

        @Query("userid") userId: String,
        @Query("schoolid") schoolId: String,
        @Query("studentid") studentId: String,
        @Query("classid") classid: String,
        @Query("subjectid") subjectid: String


    ): Call<CollQuestionDetailBean>


    /**
     * Ids are Strings here as well. The reply is a QuestionDetailBean rather than the
     * collection-level CollQuestionDetailBean.
     */
    @GET("/api/onlineexam/getquestiondetails")
    fun getQuestionDetails(

        @Query("userid") userid: String,
        @Query("schoolid") schoolid: String,
        @Query("studentid") studentid: String,
        @Query("questionid") questionid: String


    ): Call<QuestionDetailBean>

    /**
     * Returns a cold Observable: the request is sent only on subscription, and each new
     * subscription sends it again. model here is a multipart part, not a query value as in
     * addTopic. A null image or audio part is left out of the request.
     */
    @Multipart
    @POST("/api/onlineexam/createquestion")
    fun createQuestion(
        @Part("model") model: RequestBody,
        @Part image: MultipartBody.Part?,
        @Part audio: MultipartBody.Part?,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("hint") hint: RequestBody
    ): Observable<Bean>

    /**
     * The dates are free strings sent as given after URL-encoding. The declared return type is
     * nullable, so Kotlin callers must null-check it. The two getTodayClasses declarations that
     * follow share one path; the map form sends whatever keys it is given, and encoded=true stops
     * Retrofit from escaping them.
     */
    @GET("/api/classroom/scheduledclasses")
    fun getScheduleClasses(

        @Query("userid") userid: Int,
        @Query("classid") classid: Int,
        @Query("subjectid") subjectid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("academicyearid") academicyearid: Int,
        @Query("startdate") startdate: String,
        @Query("enddate") enddate: String

    ): Call<TodayClassBean>?

    @GET("/api/classroom/todaysclass")
    fun getTodayClasses(

        @Query("userid") userid: Int,
        @Query("classid") classid: Int,
        @Query("subjectid") subjectid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("academicyearid") academicyearid: Int


    ): Call<TodayClassBean>?

    @GET("/api/classroom/todaysclass")
    fun getTodayClasses(

          @QueryMap(encoded = true) data: Map<String, Int>

    ): Call<TodayClassBean>?

    @GET("/api/classroom/getassignedmaterial")

    fun getAssignedMaterial(
        @Query("userid") userId: String,
        @Query("schoolid") schoolId: String,
        @Query("academicyearid") academicYearId: String,
        @Query("studentid") studentId: String,
        @Query("itemid") itemId: String

    ): Call<MaterialDetailBean>

    /**
     * The first argument, though named classid, is sent under the key userid. The return type is
     * nullable.
     */
    @GET("/api/parent/children")
    fun getSibling(
        @Query("userid") classid: Int,
        @Query("academicyearid") academicyearid: Int
    ): Call<SiblingBean>?

    @POST("/api/student/makeinactive")
    fun makeInActive(
        @Query("userid") userId: Int,
        @Query("schooid") schooId: Int,
        @Query("academicyearid") academicYearId: Int,
        @Query("studentid") studentId: Int,
        @Query("classid") classId: Int,
        @Query("date") date: String,
        @Query("reason") reason: String


    ): Call<Bean>

    /**
     * examfilters and menu are free strings sent under those lowercase keys.
     */
    @GET("/api/online/userexams")
    fun getTodayExamForParent(
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("academicyearid") academicyearid: Int,
        @Query("examfilters") examfilters: String,
        @Query("studentid") studentid: Int,
        @Query("menu") menu: String
    ): Call<TodayExamBean>

    /**
     * Builds exactly the same request as getExamScheduleForAdminTeacher: same path, keys and reply
     * type.
     */
    @GET("/api/online/exams/schedule")
    fun getTodayExamForTeacherAdmin(
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("filters") filters: String
    ): Call<TodayExamBean>

    /**
     * Identical to getTodayExamForTeacherAdmin, so the two can be used interchangeably.
     */
    @GET("/api/online/exams/schedule")
    fun getExamScheduleForAdminTeacher(
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("filters") filters: String
    ): Call<TodayExamBean>


    /**
     * This call uses the camel-case keys examFilters and userProfile, while getTodayExamForParent
     * uses examfilters. Keys are sent exactly as written.
     */
    @GET("/api/online/exams")
    fun getExamListForTeacherAdmin(
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("examFilters") examFilters: String,
        @Query("userProfile") userProfile: String
    ): Call<TodayExamBean>


    /**
     * All six values, including the class name and sections text, travel in the URL query,
     * URL-encoded, to a path relative to the base URL.
     */
    @POST("add/class")

    fun addEditClass(@Query("classId") classId: Int, @Query("userid") userId: Int, @Query("schoolid") schoolId: Int, @Query("academicyearId") academicYearId: Int, @Query("sections") sections: String, @Query("className") className: String): Call<Bean>

    /**
     * The second argument is sent under the key id. The body is empty.
     */
    @POST("classroom/deleteliveclassbyid")

    fun deleteClass(@Query("userid") userId: Int, @Query("id") classId: Int): Call<Bean>

    /**
     * The schedule is identified by scheduleid, and the Boolean is sent as true or false. The body
     * is empty.
     */
    @POST("/api/classroom/markstudentatt")

    fun markStudentAttForParent(
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int, @Query("academicyearid") academicyearid: Int, @Query("studentid") studentid: Int, @Query("scheduleid") scheduleid: Int, @Query("isstartedwithotherclass") isstartedwithotherclass: Boolean
    ): Call<Bean>

    /**
     * Same shape as markStudentAttForParent, but sends teacherid instead of studentid and uses the
     * markteacheratt path.
     */
    @POST("/api/classroom/markteacheratt")

    fun markStudentAttForTeacher(
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int, @Query("academicyearid") academicyearid: Int, @Query("teacherid") teacherid: Int, @Query("scheduleid") scheduleid: Int, @Query("isstartedwithotherclass") isstartedwithotherclass: Boolean
    ): Call<Bean>


    /**
     * All five ids are required, including originalfolderid. The body is empty.
     */
    @POST("/api/elearning/deletelearningitembyid")

    fun deleteLearningItemById(
        @Query("userid") userId: Int, @Query("studentid") studentId: Int,
        @Query("schoolid") schoolId: Int, @Query("itemid") itemId: Int, @Query("originalfolderid") originalFolderId: Int
    ): Call<Bean>


    /**
     * Eight query keys; type is a free string sent as given.
     */
    @POST("elearning/unassign")
    fun unAssign(
        @Query("userid") userId: Int, @Query("schoolid") schoolId: Int,
        @Query("academicyearid") academicYearId: Int, @Query("classid") classId: Int,
        @Query("subjectid") subjectId: Int, @Query("studentid") studentId: Int,
        @Query("itemid") itemId: Int, @Query("type") type: String
    ): Call<Bean>


    /**
     * All three ids are Strings and the reply is a CollQuestionDetailBean.
     */
    @GET("/api/onlineexam/getastudentresultfromacollection")
    fun getaStudentResultFromaCollection(
        @Query("userid") userId: String,
        @Query("questionbankid") questionbankid: String,
        @Query("studentid") studentId: String

    ): Call<CollQuestionDetailBean>

    /**
     * Same arguments as getaStudentResultFromaCollection, but the reply is a
     * CollectionOfStudentBean listing students.
     */
    @GET("/api/onlineexam/getparticipatedstudentsofcollection")
    fun getParticipatedStudentsOfCollection(
        @Query("userid") userId: String,
        @Query("questionbankid") questionbankid: String,
        @Query("studentid") studentId: String

    ): Call<CollectionOfStudentBean>

    /**
     * Needs only the user and collection ids, both as Strings.
     */
    @GET("/api/onlineexam/getquestionsfromcollection")
    fun getQuestionsFromCollection(

        @Query("userid") userid: String,
        @Query("questionbankid") questionbankid: String
    ): Call<CollQuestionDetailBean>

    /**
     * Six String ids; the reply is a StudentSummaryBean.
     */
    @GET("/api/onlineexam/getparticularquestionresponse")
    fun getParticularQuestionResponse(
        @Query("userid") userId: String,
        @Query("questionid") questionId: String,
        @Query("schoolid") schoolId: String,
        @Query("studentid") studentId: String,
        @Query("classid") classId: String,
        @Query("subjectid") subjectId: String

    ): Call<StudentSummaryBean>


    /**
     * Seven String ids, including questionbankid and academicyearid.
     */
    @GET("/api/onlineexam/getstudentquesansbycollection")
    fun getStudentQueByCollection(
        @Query("userid") userId: String,
        @Query("schoolid") schoolId: String,
        @Query("studentid") studentId: String,
        @Query("questionbankid") questionBankId: String,
        @Query("academicyearid") academicyearid: String,
        @Query("classid") classid: String,
        @Query("subjectid") subjectid: String

    ): Call<CollQuestionDetailBean>


    /**
     * Takes the same arguments as getParticularQuestionResponse but calls a different path and
     * parses a QuestionSummaryBean.
     */
    @GET("/api/onlineexam/getquestionresponsesummary")
    fun getQuestionResponseSummary(
        @Query("userid") userId: String,
        @Query("questionid") questionId: String,
        @Query("schoolid") schoolId: String,
        @Query("studentid") studentId: String,
        @Query("classid") classId: String,
        @Query("subjectid") subjectId: String

    ): Call<QuestionSummaryBean>

    /**
     * The body is a list, which the converter serializes as an array. The reply uses the same
     * CollQuestionDetailBean shape as the fetch calls.
     */
    @POST("/api/onlineexam/poststudentquestioncollectionresponse")
    fun postStudentQuestionCollectionResponse(
        @Query("userid") userId: String,
        @Query("schoolid") schoolId: String,
        @Query("studentid") studentId: String,
        @Query("academicyearid") academicyearid: String,
        @Body res: List<QueDetailRes>

    ): Call<CollQuestionDetailBean>

    /**
     * Unlike the neighbouring result calls, the ids here are Ints.
     */
    @GET("/api/onlineexam/getstudentdeclaredresults")
    fun getStudentDeclaredResults(
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("academicyearid") academicyearid: Int,
        @Query("studentid") studentid: Int

    ): Call<StudentResultDeclareBean>

    /**
     * Saves a single QueDetailRes body, where postStudentQuestionCollectionResponse sends a whole
     * list.
     */
    @POST("/api/onlineexam/saveuserquestionresponse")
    fun saveUserQuestionResponse(
        @Query("userid") userId: String,
        @Query("schoolid") schoolId: String,
        @Query("studentid") studentId: String,
        @Query("academicyearid") academicyearid: String,
        @Body res: QueDetailRes

    ): Call<CollQuestionDetailBean>

    /**
     * Fetches reported content for one school and academic year as a ContentReviewBean.
     */
    @GET("elearning/getallreportcontent")
    fun getAllReportContent(
        @Query("userid") userId: Int,
        @Query("schoolid") schoolId: Int,
        @Query("academicyearid") academicYearId: Int

    ): Call<ContentReviewBean>



    /**
     * Sends the report as a PostReportContentReq body.
     */
    @POST("elearning/postreportcontent")
    fun postReportContent(@Body data: PostReportContentReq): Call<Bean>


    /**
     * Sends the status update as a PostReportContentStatusReq body.
     */
    @POST("elearning/postreportcontentstatus")
    fun  postReportContentStatus(@Body data: PostReportContentStatusReq): Call<Bean>

    /**
     * Filters by classid and subjectid and returns the same CollectionListBean as the other
     * collection lists.
     */
    @GET("/api/onlineexam/getassignedquestioncollection")
    fun getAssignedQuestionCollection(

        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("studentid") studentid: Int,
        @Query("classid") classId: Int,
        @Query("subjectid") subjectId: Int

    ): Call<CollectionListBean>

    /**
     * The student key is spelled studentId, while the other keys are lowercase. All five are
     * required.
     */
    @POST("onlineexam/assignquestiontocollection")
    fun assignQuestionToCollection(

        @Query("userid") userId: Int,
        @Query("schoolid") schoolId: Int,
        @Query("studentId") studentId: Int,
        @Query("questionid") questionId: Int,
        @Query("questionbankid") questionBankId: Int
    ): Call<Bean>

    /**
     * Assigns one question to a class and subject. isprivate is sent as true or false.
     */
    @POST("onlineexam/assignquestiontoclass")
    fun assignQuestionToClass(

        @Query("userid") userId: Int,
        @Query("questionid") questionId: Int,
        @Query("classid") classId: Int,
        @Query("subjectid") subjectId: Int,
        @Query("studentId") studentId: Int,
        @Query("isprivate") isPrivate: Boolean

    ): Call<Bean>
    /**
     * The whole notification request, including the argument named userId, is the ClassNotifyReq
     * body.
     */
    @POST("classroom/startclasssendnotification")
    fun startClassNotification(

        @Body userId: ClassNotifyReq
    ): Call<Bean>

    /**
     * Eight query values, with isprivate sent as true or false. The body is empty.
     */
    @POST("elearning/assignitemstudentclass")
    fun assignMaterialToClass(

        @Query("userid") userId: Int,
        @Query("schoolid") schoolid: Int,
        @Query("academicyearid") academicyearid: Int,
        @Query("itemid") itemid: Int,
        @Query("classid") classId: Int,
        @Query("subjectid") subjectId: Int,
        @Query("isprivate") isPrivate: Boolean,
        @Query("studentid") studentId: Int

    ): Call<Bean>


    /**
     * Sends both the e-learning class and subject ids and the regular class and subject ids.
     */
    @POST("elearning/assignallfoldermaterials")
    fun assignAllFolderMaterials(
        @Query("userid") userId: Int,
        @Query("schoolid") schoolid: Int,
        @Query("academicyearid") academicyearid: Int,
        @Query("elearningclassid") elearningClassId: Int,
        @Query("elearningsubjectid") elearningSubjectId: Int,
        @Query("classid") classId: Int,
        @Query("subjectid") subjectId: Int

    ): Call<Bean>

    // Notebook ===========================

    @GET("notebook/getusernotebooks")
    fun getUserNotebooks(
        @Query("userid") userId: Int,
        @Query("schoolid") schoolId: Int,
        @Query("studentid") studentId: Int
    ): Call<NoteBookBean>

    /**
     * Add and edit share this path, and the notebook data travels as the AddNoteBookReq body.
     */
    @POST("notebook/addedit")
    fun addEditNotebook(@Body body: AddNoteBookReq): Call<Bean>

    /**
     * Uses camel-case keys such as userId and notebookId, unlike the lowercase keys of
     * getNotesOfNotebook. Keys are sent exactly as written.
     */
    @POST("notebook/deletenotebook")

    fun deleteNotebook(
        @Query("userId") userId: Int,
     @Query("studentId") studentId: Int,
     @Query("schoolId") schoolId: Int,
     @Query("notebookId") notebookId: Int

    ): Call<Bean>


    /**
     * Lists the notes of one notebook through lowercase query keys.
     */
    @GET("notebook/getnotesofnotebook")

    fun getNotesOfNotebook(
        @Query("userid") userId: Int,
        @Query("schoolid") schoolId: Int,
        @Query("studentid") studentId: Int,
        @Query("notebookid") notebookId: Int
    ): Call<NotesBean>

    /**
     * Add and edit share this path, and the note data is the AddNotesReq body.
     */
    @POST("notebook/addeditnote")
    fun addEditNotes(@Body body: AddNotesReq): Call<Bean>

    /**
     * Uses lowercase keys, unlike deleteNotebook. The body is empty.
     */
    @POST("notebook/deletenote")

    fun deleteNotes(
        @Query("userid") userId: Int,
     @Query("studentid") studentId: Int,
     @Query("schoolid") schoolId: Int,
     @Query("noteid") noteId: Int
    ): Call<Bean>


    /**
     * Same path as both addMaterialWithArray overloads, but the reply is parsed as a plain Bean.
     * Every element of part becomes its own multipart part.
     */
    @Multipart
    @POST("/api/elearning/addeditlearningitem")
    fun addMaterial(
        @Query("model") model: String,
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("studentid") studentid: Int,
        @Query("assignclassid") assignclassid: Int,
        @Query("assignsubjectid") assignsubjectid: Int,
        @Query("academicyearid") academicyearid: Int,
        @Part part: List<MultipartBody.Part>
    ): Call<Bean>


    /**
     * Same request shape as addMaterial, but the reply is parsed as a MaterialDetailBean.
     */
    @Multipart
    @POST("/api/elearning/addeditlearningitem")
    fun addMaterialWithArray(
        @Query("model") model: String,
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("studentid") studentid: Int,
        @Query("assignclassid") assignclassid: Int,
        @Query("assignsubjectid") assignsubjectid: Int,
        @Query("academicyearid") academicyearid: Int,
        @Part parts: List<MultipartBody.Part>
    ): Call<MaterialDetailBean>


    /**
     * Overload of addMaterialWithArray that also sends videourl and link as named text parts. Both
     * are required RequestBody values.
     */
    @Multipart
    @POST("/api/elearning/addeditlearningitem")
    fun addMaterialWithArray(
        @Query("model") model: String,
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("studentid") studentid: Int,
        @Query("assignclassid") assignclassid: Int,
        @Query("assignsubjectid") assignsubjectid: Int,
        @Query("academicyearid") academicyearid: Int,
        @Part("videourl") videourl: RequestBody,
        @Part("link") link: RequestBody,
        @Part parts: List<MultipartBody.Part>
    ): Call<MaterialDetailBean>

    /**
     * Both email and phone are non-null, so both keys are always sent, along with roletitle.
     */
    @POST("/api/updateuseremailorphone")
    fun updateUserEmailOrPhone(
        @Query("userid") userId: Int,
        @Query("schoolid") schoolId: Int,
        @Query("roletitle") roleTitle: String, @Query("email") email: String, @Query("phone") phone: String
    ): Call<Bean>

    /**
     * Sends exactly one file part, not a list. The item and owner ids go in the query.
     */
    @Multipart
    @POST("elearning/additemattachment")
    fun addMaterialResource(
        @Query("itemid") itemid: Int,
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("studentid") studentid: Int,
        @Part part: MultipartBody.Part
    ): Call<Bean>

    /**
     * Same path, keys and body type as editLiveClassSchedule. The academic year is sent under the
     * key academiciearid as spelled.
     */
    @POST("/api/classroom/saveliveclassschedule")
    fun saveLiveClassSchedule(
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("academiciearid") academiciearid: Int,
        @Body addClassModel: AddClassModel
    ): Call<Bean>

    /**
     * Sends exactly the same request as saveLiveClassSchedule, so save and edit can be told apart
     * only by what is in the AddClassModel.
     */
    @POST("/api/classroom/saveliveclassschedule")
    fun editLiveClassSchedule(
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("academiciearid") academiciearid: Int,
        @Body addClassModel: AddClassModel
    ): Call<Bean>

    /**
     * Replaces the attachment with the given id. The parts list carries the new content, and
     * attachmenttype is sent as an Int.
     */
    @Multipart
    @POST("/api/elearning/edititemattachmentbyid")
    fun editItemAttachmentById(
        @Query("userid") userId: Int,
        @Query("schoolid") schoolId: Int,
        @Query("studentid") studentId: Int,
        @Query("id") id: Int,
        @Query("attachmenttype") attachmenttype: Int,
        @Part parts: List<MultipartBody.Part>
    ): Call<Bean>

    /**
     * Removes one attachment through itemid and attachmentkey. The body is empty.
     */
    @POST("elearning/deleteitemattachment")
    fun deleteItemAttachment(
        @Query("userid") userId: Int,
        @Query("schoolid") schoolId: Int,
        @Query("itemid") itemId: Int,
        @Query("attachmentkey") attachmentKey: Int
    ): Call<Bean>

    /**
     * Same path, parts and cold Observable behaviour as createQuestion, so editing sends the same
     * multipart shape as creating.
     */
    @Multipart
    @POST("/api/onlineexam/createquestion")
    fun editQuestion(
        @Part("model") model: RequestBody,
        @Part image: MultipartBody.Part?,
        @Part audio: MultipartBody.Part?,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("hint") hint: RequestBody
    ): Observable<Bean>


}
