/*
 * Loads, saves and deletes the signed-in user's notebooks and notes through the REST service, and
 * publishes the lists and user messages as LiveData. setUp must run first, because it fills in the
 * service, the stored user and the error text that every other method reads. Each request turns
 * loading on, and the shared callback turns it off and passes the body on. After a change, the
 * server's message is shown and, on rcode 100, the affected list is fetched again.
 */
package com.solvirix.scientificstudy.notebook.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.SingleLiveEvent
import com.solvirix.scientificstudy.Login.viewmodel.BaseViewModel
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.classroom.navigator.NotebookNavigator
import com.solvirix.scientificstudy.notebook.model.AddNoteBookReq
import com.solvirix.scientificstudy.notebook.model.AddNotesReq
import com.solvirix.scientificstudy.notebook.model.NoteBookBean
import com.solvirix.scientificstudy.notebook.model.NotebookDataModel
import com.solvirix.scientificstudy.notebook.model.NotesBean
import com.solvirix.scientificstudy.notebook.model.NotesDataModel
import com.solvirix.scientificstudy.question.model.ThemeDataModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The signed-in user's notebooks and the notes of one notebook, kept in step with the server:
 * every add, edit or delete is followed by a fresh list.
 */
class NotebookViewModel : BaseViewModel<NotebookNavigator>() {

    /**
     * Replaced whole after each load; an rcode other than 100 gives an empty list, so observers
     * see no notebooks rather than the old ones.
     */
    val notebooks = MutableLiveData<List<NotebookDataModel>>()
    val notes = MutableLiveData<List<NotesDataModel>>()
    /** A message for the user: the server's msg, or a string resource's text. */
    val message = SingleLiveEvent<String>()

    /**
     * These are read without a check, so calling any request before setUp throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var iService: IService
    private lateinit var userData: UserModel
    private lateinit var serverError: String

    fun setUp(context: Context) {
        iService = DataRepo(IService::class.java, context).service
        // Throws NullPointerException when the preference instance is null.
        userData = UserPreference.getInstance(context)!!.userData
        serverError = context.getString(R.string.msg_server_call_error)
    }

    fun loadNotebooks() {
        setIsLoading(true)
        iService.getUserNotebooks(userData.userId, userData.schoolId, userData.studentId)
            .enqueue(callback { body: NoteBookBean -> notebooks.value = if (body.rcode == 100) body.data.orEmpty() else emptyList() })
    }

    /** Adds a notebook (id 0) or edits one; colorName is the colour resource of its background. */
    fun saveNotebook(id: Int, name: String, tags: String, colorName: String) {
        val req = AddNoteBookReq().apply {
            this.id = id
            notebookName = name
            this.tags = tags
            // The design settings are stored as a JSON string of a ThemeDataModel that holds only
            // the colour name.
            designSettings = Gson().toJson(ThemeDataModel().apply { this.colorName = colorName })
            schoolId = userData.schoolId
            userId = userData.userId
            studentId = userData.studentId
            academicYearId = userData.academicyearId
        }
        setIsLoading(true)
        // The refreshed list comes from a second request, made only after the server reports rcode
        // 100.
        iService.addEditNotebook(req).enqueue(callback { body: Bean -> afterChange(body) { loadNotebooks() } })
    }

    fun deleteNotebook(notebookId: Int) {
        setIsLoading(true)
        // The argument order differs from getUserNotebooks: here studentId comes before schoolId.
        iService.deleteNotebook(userData.userId, userData.studentId, userData.schoolId, notebookId)
            .enqueue(callback { body: Bean -> afterChange(body) { loadNotebooks() } })
    }

    fun loadNotes(notebookId: Int) {
        setIsLoading(true)
        iService.getNotesOfNotebook(userData.userId, userData.schoolId, userData.studentId, notebookId)
            .enqueue(callback { body: NotesBean -> notes.value = if (body.rcode == 100) body.data.orEmpty() else emptyList() })
    }

    /** Adds a note (id 0) to the notebook or edits one of its notes. */
    fun saveNote(notebookId: Int, id: Int, title: String, text: String) {
        val req = AddNotesReq().apply {
            this.id = id
            this.notebookId = notebookId
            studentId = userData.studentId
            userId = userData.userId
            this.title = title
            notes = text
        }
        setIsLoading(true)
        iService.addEditNotes(req).enqueue(callback { body: Bean -> afterChange(body) { loadNotes(notebookId) } })
    }

    /**
     * notebookId is not sent to the server; it only picks which notes list to reload after the
     * delete.
     */
    fun deleteNote(notebookId: Int, noteId: Int) {
        setIsLoading(true)
        iService.deleteNotes(userData.userId, userData.studentId, userData.schoolId, noteId)
            .enqueue(callback { body: Bean -> afterChange(body) { loadNotes(notebookId) } })
    }

    private fun afterChange(body: Bean, reload: () -> Unit) {
        // The message is posted for failures too, so the user sees the server's reason when rcode
        // is not 100.
        message.value = body.msg
        if (body.rcode == 100) reload()
    }

    /** Ends the loading state and hands a body that came back to onBody; anything else is reported. */
    private fun <T> callback(onBody: (T) -> Unit) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            setIsLoading(false)
            // Retrofit gives a null body for a non-2xx status, and that case shows the same text
            // as a network failure.
            val body = response.body()
            if (body != null) onBody(body) else message.value = serverError
        }

        // Reached when no response arrives or the body cannot be parsed; loading still ends here
        // so the indicator does not stay on.
        override fun onFailure(call: Call<T>, t: Throwable) {
            setIsLoading(false)
            message.value = serverError
        }
    }
}
