/*
 * Fetches the news list once per ViewModel and keeps it in a LiveData that screens read through
 * getNews.
 */
package dynamic.school.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.NewsModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.RetrofitFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsViewModel extends ViewModel {

    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * Holds no value until the constructor's request returns; a successful reply without a body
     * posts null.
     */
    private MutableLiveData<List<NewsModel>> news = new MutableLiveData<>();

    /**
     * The request is sent once, when the ViewModel is created, so the result outlives
     * configuration changes. On failure or an error status, news gets an empty list.
     */
    public NewsViewModel() {
        MyNetworkClient client = RetrofitFactory.create(MyNetworkClient.class);
        // Sends the API key together with the literal format string "json".
        client.getNewsList(API_KEY, "json")
                .enqueue(new Callback<List<NewsModel>>() {
                    @Override
                    public void onResponse(Call<List<NewsModel>> call, Response<List<NewsModel>> response) {
                        news.postValue(response.isSuccessful() ? response.body() : new ArrayList<>());
                    }

                    @Override
                    public void onFailure(Call<List<NewsModel>> call, Throwable t) {
                        news.postValue(new ArrayList<>());
                    }
                });
    }

    /**
     * Returns the same holder on every call, so all observers share the single request's result.
     */
    public LiveData<List<NewsModel>> getNews() {
        return news;
    }
}
