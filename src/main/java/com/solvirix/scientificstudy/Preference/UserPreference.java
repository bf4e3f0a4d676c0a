package com.solvirix.scientificstudy.Preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvirix.scientificstudy.Base.Model.ChildModel;
import com.solvirix.scientificstudy.Base.Model.ClassModel;
import com.solvirix.scientificstudy.Base.Model.DropDownModel;
import com.solvirix.scientificstudy.Base.Model.RemoteConfigModel;
import com.solvirix.scientificstudy.Base.Model.UserModel;
import com.solvirix.scientificstudy.Login.model.SchoolDetailModel;
import com.solvirix.scientificstudy.Login.model.helpArtical.ArticalDataRes;
import com.solvirix.scientificstudy.library.model.LearningStatusBean;
import com.solvirix.scientificstudy.library.model.ShareModeBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * What the app keeps about the signed-in user and their current choices (class, subject, grade,
 * child, tab), in SharedPreferences; objects are stored as Gson JSON. A getter returns null for
 * anything not stored.
 */
public class UserPreference {

    private static final String PREF_NAME = "scientificstudy_user";

    private static final String KEY_USER_DATA = "userData";
    private static final String KEY_CLASS_DATA = "classData";
    private static final String KEY_SUBJECT_DATA = "subjectData";
    private static final String KEY_MASTER_GRADE = "masterGradeData";
    private static final String KEY_MASTER_SUBJECT = "masterSubjectData";
    private static final String KEY_SCHOOL_DATA = "schoolData";
    private static final String KEY_SCHOOL_CODE = "schoolCode";
    private static final String KEY_LOGGED_IN = "isLoggedIn";
    private static final String KEY_REMOTE_CONFIG = "remoteConfigData";
    private static final String KEY_SELECTED_CHILD = "selectedChild";
    private static final String KEY_SELECTED_TAB = "selectedTab";
    private static final String KEY_SHARE_MODE = "shareMode";
    private static final String KEY_HELP_ARTICAL = "helpArticalPref";
    private static final String KEY_LEAR_TECH_STATUS = "learTechStatusData";
    private static final String KEY_LOGIN_CHILDREN = "loginChildren";
    private static final String KEY_CHILDREN = "children";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_NAME = "userName";

    private static UserPreference instance;

    private Context appContext;
    private SharedPreferences pref;
    private final Gson gson = new Gson();

    /**
     * One instance, which RestClientService keeps; it reads the preferences of the application
     * that asked last.
     */
    public static synchronized UserPreference getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) appContext = context;
        if (instance == null) {
            instance = new UserPreference();
        }
        if (instance.appContext != appContext) {
            instance.appContext = appContext;
            instance.pref = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        return instance;
    }

    private <T> T getObject(String key, Type type) {
        String json = pref.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void putObject(String key, Object value) {
        if (value == null) {
            pref.edit().remove(key).apply();
        } else {
            pref.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    private void remove(String key) {
        pref.edit().remove(key).apply();
    }

    public UserModel getUserData() {
        return getObject(KEY_USER_DATA, UserModel.class);
    }

    public void setUserData(UserModel userData) {
        putObject(KEY_USER_DATA, userData);
    }

    public ClassModel getClassData() {
        return getObject(KEY_CLASS_DATA, ClassModel.class);
    }

    public void setClassData(ClassModel classData) {
        putObject(KEY_CLASS_DATA, classData);
    }

    public void removeClassData() {
        remove(KEY_CLASS_DATA);
    }

    public DropDownModel getSubjectData() {
        return getObject(KEY_SUBJECT_DATA, DropDownModel.class);
    }

    public void setSubjectData(DropDownModel subjectData) {
        putObject(KEY_SUBJECT_DATA, subjectData);
    }

    public void removeSubjectData() {
        remove(KEY_SUBJECT_DATA);
    }

    public DropDownModel getMasterGradeData() {
        return getObject(KEY_MASTER_GRADE, DropDownModel.class);
    }

    public void setMasterGradeData(DropDownModel masterGradeData) {
        putObject(KEY_MASTER_GRADE, masterGradeData);
    }

    public void removeMasterGrade() {
        remove(KEY_MASTER_GRADE);
    }

    public DropDownModel getMasterSubjectData() {
        return getObject(KEY_MASTER_SUBJECT, DropDownModel.class);
    }

    public void setMasterSubjectData(DropDownModel masterSubjectData) {
        putObject(KEY_MASTER_SUBJECT, masterSubjectData);
    }

    public void removeMasterSubject() {
        remove(KEY_MASTER_SUBJECT);
    }

    public SchoolDetailModel getSchoolData() {
        return getObject(KEY_SCHOOL_DATA, SchoolDetailModel.class);
    }

    public void setSchoolData(SchoolDetailModel schoolData) {
        putObject(KEY_SCHOOL_DATA, schoolData);
    }

    public String getSchoolCode() {
        return pref.getString(KEY_SCHOOL_CODE, null);
    }

    public void setSchoolCode(String schoolCode) {
        pref.edit().putString(KEY_SCHOOL_CODE, schoolCode).apply();
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        pref.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    public RemoteConfigModel getRemoteConfigData() {
        return getObject(KEY_REMOTE_CONFIG, RemoteConfigModel.class);
    }

    public void setRemoteConfigData(RemoteConfigModel remoteConfigData) {
        putObject(KEY_REMOTE_CONFIG, remoteConfigData);
    }

    public ChildModel getSelectedChild() {
        return getObject(KEY_SELECTED_CHILD, ChildModel.class);
    }

    public void setSelectedChild(ChildModel selectedChild) {
        putObject(KEY_SELECTED_CHILD, selectedChild);
    }

    /** Id of the dashboard tab last opened (e.g. 202, 403, 503). */
    public int getSelectedTab() {
        return pref.getInt(KEY_SELECTED_TAB, 0);
    }

    public void setSelectedTab(int selectedTab) {
        pref.edit().putInt(KEY_SELECTED_TAB, selectedTab).apply();
    }

    public ShareModeBean getShareMode() {
        return getObject(KEY_SHARE_MODE, ShareModeBean.class);
    }

    public void setShareMode(ShareModeBean shareMode) {
        putObject(KEY_SHARE_MODE, shareMode);
    }

    public ArticalDataRes getHelpArticalPref() {
        return getObject(KEY_HELP_ARTICAL, ArticalDataRes.class);
    }

    public void setHelpArticalPref(ArticalDataRes helpArticalPref) {
        putObject(KEY_HELP_ARTICAL, helpArticalPref);
    }

    public LearningStatusBean getLearTechStatusData() {
        return getObject(KEY_LEAR_TECH_STATUS, LearningStatusBean.class);
    }

    public void setLearTechStatusData(LearningStatusBean learTechStatusData) {
        putObject(KEY_LEAR_TECH_STATUS, learTechStatusData);
    }

    /** A parent's children as the sign-in gave them, with their e-learning classes. */
    public List<ChildModel> getLoginChildren() {
        return getObject(KEY_LOGIN_CHILDREN, new TypeToken<List<ChildModel>>() {}.getType());
    }

    public void setLoginChildren(List<ChildModel> loginChildren) {
        putObject(KEY_LOGIN_CHILDREN, loginChildren);
    }

    public List<ChildModel> getChildren() {
        return getObject(KEY_CHILDREN, new TypeToken<List<ChildModel>>() {}.getType());
    }

    public void setChildren(List<ChildModel> children) {
        putObject(KEY_CHILDREN, children);
    }

    /** The stored user id, else the signed-in user's. */
    public Integer getUserId() {
        if (pref.contains(KEY_USER_ID)) return pref.getInt(KEY_USER_ID, 0);
        UserModel user = getUserData();
        return user == null ? null : user.getUserId();
    }

    public void setUserId(int userId) {
        pref.edit().putInt(KEY_USER_ID, userId).apply();
    }

    public String getUserName() {
        return pref.getString(KEY_USER_NAME, null);
    }

    public void setUserName(String userName) {
        pref.edit().putString(KEY_USER_NAME, userName).apply();
    }
}
