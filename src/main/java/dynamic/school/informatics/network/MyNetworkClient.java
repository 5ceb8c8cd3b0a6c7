/*
 * RetrofitFactory.create turns this Retrofit interface into calls under its baseUrl. The four
 * logins send form-encoded fields in a POST body. The three lists send apiKey and format as URL
 * query parameters, and facilities also sends an id that picks the list. Each method returns an
 * unstarted Call that the caller must enqueue or execute, and Gson turns the JSON array reply into
 * the listed model type.
 */
package dynamic.school.informatics.network;

import dynamic.school.informatics.mvvm.model.LoginModel;
import dynamic.school.informatics.mvvm.model.NewsModel;
import dynamic.school.informatics.mvvm.model.NoticeModel;
import dynamic.school.informatics.mvvm.model.ParentLoginModel;
import dynamic.school.informatics.mvvm.model.ServiceModel;
import dynamic.school.informatics.mvvm.model.StudentLogin;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The school's web API. Each login answers with a list holding the matching user, or none. */
public interface MyNetworkClient {
    @FormUrlEncoded
    @POST("api/login/users")
    Call<List<LoginModel>> getLogin(@Field("apiKey") String apiKey, @Field("userName") String userName,
                                    @Field("password") String password);

    /**
     * Takes the same fields as getLogin and answers with the same LoginModel, so staff and admin
     * users share one model.
     */
    @FormUrlEncoded
    @POST("api/login/admin")
    Call<List<LoginModel>> adminLogin(@Field("apiKey") String apiKey, @Field("userName") String userName,
                                      @Field("password") String password);

    @FormUrlEncoded
    @POST("api/login/parents")
    Call<List<ParentLoginModel>> parentLogin(@Field("apiKey") String apiKey, @Field("userName") String userName,
                                             @Field("password") String password);

    @FormUrlEncoded
    @POST("api/login/students")
    Call<List<StudentLogin>> getStudentLogin(@Field("apiKey") String apiKey, @Field("userName") String userName,
                                             @Field("password") String password);

    /**
     * The paths are relative, so they resolve under the base URL.
     */
    @GET("api/news")
    Call<List<NewsModel>> getNewsList(@Query("apiKey") String apiKey, @Query("format") String format);

    @GET("api/notices")
    Call<List<NoticeModel>> getNoticeList(@Query("apiKey") String apiKey, @Query("format") String format);

    /**
     * The same endpoint serves several lists, and id picks which one the reply holds.
     */
    @GET("api/facilities")
    Call<List<ServiceModel>> getFacilitiesList(@Query("apiKey") String apiKey, @Query("id") int id,
                                               @Query("format") String format);
}
