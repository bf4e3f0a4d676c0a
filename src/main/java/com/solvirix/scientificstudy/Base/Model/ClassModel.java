/*
 * Holds a class section as ClassBean.data lists it, or as MainActivity.onSiblingRowClick builds it
 * for a parent's child, and is kept as UserPreference.classData. The parcel constructor and
 * writeToParcel must handle the same fields in the same order, so a new field goes in at the same
 * position in both.
 */
package com.solvirix.scientificstudy.Base.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A class section as the server lists it, and the class the user has selected. Parcelable so a
 * sheet can take it in its arguments.
 */
public class ClassModel extends androidx.databinding.BaseObservable implements Parcelable {

    @Expose
    @SerializedName("Id")
    public int Id;

    @Expose
    @SerializedName("Name")
    public String Name = "";

    /** For a parent: the child this class belongs to. */
    @Expose
    @SerializedName("studentId")
    public Integer studentId;

    @Expose
    @SerializedName("ClassTeacherImage")
    public String ClassTeacherImage;

    @Expose
    @SerializedName("classTeacher")
    public String classTeacher = "";

    @Expose
    @SerializedName("classMonitor")
    public String classMonitor;

    @Expose
    @SerializedName("totalNoStudents")
    public int totalNoStudents;

    public ClassModel() {
    }

    protected ClassModel(Parcel in) {
        Id = in.readInt();
        // Name starts as an empty string, but readString gives back null if a null Name was
        // written.
        Name = in.readString();
        // readValue and writeValue keep a null studentId as null; Id and totalNoStudents are
        // primitives and always come back as numbers.
        studentId = (Integer) in.readValue(Integer.class.getClassLoader());
        ClassTeacherImage = in.readString();
        classTeacher = in.readString();
        classMonitor = in.readString();
        totalNoStudents = in.readInt();
    }

    public int getTotalNoStudents() {
        return totalNoStudents;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Name);
        // Written as a value, not an int, so an admin's or teacher's class with no studentId
        // survives the parcel.
        dest.writeValue(studentId);
        dest.writeString(ClassTeacherImage);
        dest.writeString(classTeacher);
        dest.writeString(classMonitor);
        dest.writeInt(totalNoStudents);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable reading, for example from a sheet's arguments Bundle, rebuilds a ClassModel
     * through this creator and the parcel constructor.
     */
    public static final Creator<ClassModel> CREATOR = new Creator<ClassModel>() {
        @Override
        public ClassModel createFromParcel(Parcel in) {
            return new ClassModel(in);
        }

        @Override
        public ClassModel[] newArray(int size) {
            return new ClassModel[size];
        }
    };
}
