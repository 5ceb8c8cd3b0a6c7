/*
 * Starts asynchronous login requests against four endpoints through one Retrofit client and hands
 * each result back as a LiveData list. Every public login call sends a new request into a new
 * holder, so nothing is cached and repeated taps send repeated requests. Results arrive through
 * postValue, so observers see them on the main thread after the reply, never during the call
 * itself. Three public calls delegate to private fetch methods, while loginAdmin builds its
 * request inline with the same outcome rules.
 */
package dynamic.school.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.LoginModel;
import dynamic.school.informatics.mvvm.model.ParentLoginModel;
import dynamic.school.informatics.mvvm.model.StudentLogin;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.RetrofitFactory;

import java.util.ArrayList;
import java.util.List;

import logging.core.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginViewModel extends ViewModel {

    /**
     * Passed as the first argument of every request this class sends.
     */
    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * Created once per ViewModel by RetrofitFactory and shared by all four login requests.
     */
    private MyNetworkClient client;

    public LoginViewModel() {
        client = RetrofitFactory.create(MyNetworkClient.class);
    }

    private LiveData<List<LoginModel>> fetchLogin(@NonNull String userName,
                                                  @NonNull String password) {
        // A failed call or an error status posts an empty list, so observers always receive a
        // value. A successful response without a body posts null.
        final MutableLiveData<List<LoginModel>> result = new MutableLiveData<>();
        // enqueue runs the call off the caller's thread, so result is returned at once and holds
        // no value until one of the callbacks posts.
        client.getLogin(API_KEY, userName, password)
                .enqueue(new Callback<List<LoginModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<LoginModel>> call,
                                           @NonNull Response<List<LoginModel>> response) {
                        // isSuccessful is true only for 2xx statuses, so for example a 401 reply
                        // posts a new empty list and its error body is dropped.
                        result.postValue(response.isSuccessful() ? response.body() : new ArrayList<>());
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<LoginModel>> call, @NonNull Throwable t) {
                        result.postValue(new ArrayList<>());
                    }
                });
        return result;
    }

    /**
     * Same pattern as fetchLogin against the parentLogin endpoint: an error status or a failure
     * gives an empty list, and a successful reply without a body gives null.
     */
    private LiveData<List<ParentLoginModel>> fetchParentLogin(@NonNull String userName, @NonNull String password) {
        final MutableLiveData<List<ParentLoginModel>> result = new MutableLiveData<>();
        client.parentLogin(API_KEY, userName, password)
                .enqueue(new Callback<List<ParentLoginModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ParentLoginModel>> call,
                                           @NonNull Response<List<ParentLoginModel>> response) {
                        result.postValue(response.isSuccessful() ? response.body() : new ArrayList<>());
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ParentLoginModel>> call, @NonNull Throwable t) {
                        result.postValue(new ArrayList<>());
                    }
                });
        return result;
    }


    /**
     * Same outcome rules as fetchLogin, against the getStudentLogin endpoint.
     */
    private LiveData<List<StudentLogin>> fetchStudentLogin(@NonNull String userName, @NonNull String password) {
        final MutableLiveData<List<StudentLogin>> result = new MutableLiveData<>();
        client.getStudentLogin(API_KEY, userName, password)
                .enqueue(new Callback<List<StudentLogin>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<StudentLogin>> call,
                                           @NonNull Response<List<StudentLogin>> response) {
                        // Logs the success flag before posting, so error statuses leave a trace.
                        Logger.debug("response was successful :: %s", response.isSuccessful());
                        result.postValue(response.isSuccessful() ? response.body() : new ArrayList<>());
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<StudentLogin>> call, @NonNull Throwable t) {
                        result.postValue(new ArrayList<>());
                    }
                });
        return result;
    }


    /**
     * Unlike the other public calls, this returns the mutable holder itself, so a caller could
     * also post into it; outcomes match fetchLogin.
     */
    public MutableLiveData<List<LoginModel>> loginAdmin(@NonNull String userName,
                                                        @NonNull String password) {
        final MutableLiveData<List<LoginModel>> result = new MutableLiveData<>();
        client.adminLogin(API_KEY, userName, password)
                .enqueue(new Callback<List<LoginModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<LoginModel>> call,
                                           @NonNull Response<List<LoginModel>> response) {
                        result.postValue(response.isSuccessful() ? response.body() : new ArrayList<>());
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<LoginModel>> call, @NonNull Throwable t) {
                        result.postValue(new ArrayList<>());
                    }
                });
        return result;
    }


    /**
     * Each call returns a fresh holder, so an observer of an earlier call's holder never sees this
     * request's result.
     */
    @NonNull
    public LiveData<List<LoginModel>> loginUsers(@NonNull String userName, @NonNull String password) {
        return fetchLogin(userName, password);
    }


    @NonNull
    public LiveData<List<ParentLoginModel>> loginParents(@NonNull String userName, @NonNull String password) {
        return fetchParentLogin(userName, password);
    }

    @NonNull
    public LiveData<List<StudentLogin>> loginStudents(@NonNull String userName, @NonNull String password) {
        return fetchStudentLogin(userName, password);
    }
}
