/*
 * Returns, for the service interface it was made with, the matching Retrofit proxy held by
 * RestClientService's singleton, typed as T. getService looks the proxy up each time it is called,
 * so the repo itself holds no proxy, only the class token. Adding a service means adding a getter
 * on RestClientService and a branch in getService.
 */
package com.solvirix.scientificstudy.Base.Repo;

import android.content.Context;

import com.solvirix.scientificstudy.Base.Repo.restService.AppSettingService;
import com.solvirix.scientificstudy.Base.Repo.restService.AttendanceService;
import com.solvirix.scientificstudy.Base.Repo.restService.BaseService;
import com.solvirix.scientificstudy.Base.Repo.restService.ChatService;
import com.solvirix.scientificstudy.Base.Repo.restService.CwHwService;
import com.solvirix.scientificstudy.Base.Repo.restService.EventService;
import com.solvirix.scientificstudy.Base.Repo.restService.ExamService;
import com.solvirix.scientificstudy.Base.Repo.restService.FeeService;
import com.solvirix.scientificstudy.Base.Repo.restService.HolidayService;
import com.solvirix.scientificstudy.Base.Repo.restService.IService;
import com.solvirix.scientificstudy.Base.Repo.restService.InventoryService;
import com.solvirix.scientificstudy.Base.Repo.restService.LearnSubjectService;
import com.solvirix.scientificstudy.Base.Repo.restService.LeaveService;
import com.solvirix.scientificstudy.Base.Repo.restService.LoginService;
import com.solvirix.scientificstudy.Base.Repo.restService.RegistrationService;
import com.solvirix.scientificstudy.Base.Repo.restService.SchoolService;
import com.solvirix.scientificstudy.Base.Repo.restService.SptWallService;
import com.solvirix.scientificstudy.Base.Repo.restService.StudentService;
import com.solvirix.scientificstudy.Base.Repo.restService.TeacherService;
import com.solvirix.scientificstudy.Base.Repo.restService.TimetableService;
import com.solvirix.scientificstudy.Base.Repo.restService.TransportService;

/**
 * Hands a screen the Retrofit proxy of one service interface, as RestClientService built it.
 * Java, so Kotlin callers can use both repo.service and repo.getService().
 */
public class DataRepo<T> {

    /**
     * Both picks the branch in getService and casts its result.
     */
    private final Class<T> serviceClass;

    public DataRepo(Class<T> serviceClass, Context context) {
        this.serviceClass = serviceClass;
    }

    /**
     * Compares class tokens by identity, so only the exact interface matches; a subinterface or
     * any unlisted class reaches the IllegalArgumentException. For example, new
     * DataRepo<>(StudentService.class, ctx).getService() returns rest.getStudentService().
     */
    public T getService() {
        RestClientService rest = RestClientService.INSTANCE;
        // Declared as Object because each branch's getter returns a different interface type.
        Object service;
        // Tries the listed interfaces in order until one equals serviceClass.
        if (serviceClass == IService.class) service = rest.getIService();
        else if (serviceClass == BaseService.class) service = rest.getBaseService();
        else if (serviceClass == LoginService.class) service = rest.getLoginService();
        else if (serviceClass == EventService.class) service = rest.getEventService();
        else if (serviceClass == HolidayService.class) service = rest.getHolidayService();
        else if (serviceClass == AppSettingService.class) service = rest.getAppSettingService();
        else if (serviceClass == RegistrationService.class) service = rest.getRegistrationService();
        else if (serviceClass == SchoolService.class) service = rest.getSchoolService();
        else if (serviceClass == AttendanceService.class) service = rest.getAttendanceService();
        else if (serviceClass == TimetableService.class) service = rest.getTimetableService();
        else if (serviceClass == ChatService.class) service = rest.getChatService();
        else if (serviceClass == LeaveService.class) service = rest.getLeaveService();
        else if (serviceClass == TransportService.class) service = rest.getTransportService();
        else if (serviceClass == TeacherService.class) service = rest.getTeacherService();
        else if (serviceClass == StudentService.class) service = rest.getStudentService();
        else if (serviceClass == ExamService.class) service = rest.getExamService();
        else if (serviceClass == CwHwService.class) service = rest.getCwHwService();
        else if (serviceClass == SptWallService.class) service = rest.getSptWallService();
        else if (serviceClass == LearnSubjectService.class) service = rest.getLearnSubjectService();
        else if (serviceClass == FeeService.class) service = rest.getFeeService();
        else if (serviceClass == InventoryService.class) service = rest.getInventoryService();
        else throw new IllegalArgumentException("No service " + serviceClass.getName());
        // Class.cast passes a null proxy through as null and throws ClassCastException if the
        // proxy is not a T.
        return serviceClass.cast(service);
    }
}
