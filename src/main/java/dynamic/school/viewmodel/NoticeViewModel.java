/*
 * Loads the notice list from the server each time getNotices is called and returns it in a fresh
 * LiveData.
 */
package dynamic.school.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.NoticeModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.RetrofitFactory;

import java.util.ArrayList;
import java.util.List;

import logging.core.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeViewModel extends ViewModel {
    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * Nothing is kept in the ViewModel: each call builds a new client and a new holder and sends a
     * new request, so calling it again after a rotation fetches the list again.
     */
    public LiveData<List<NoticeModel>> getNotices() {
        MutableLiveData<List<NoticeModel>> notices = new MutableLiveData<>();
        MyNetworkClient client = RetrofitFactory.create(MyNetworkClient.class);
        client.getNoticeList(API_KEY, "json")
                .enqueue(new Callback<List<NoticeModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<NoticeModel>> call, @NonNull Response<List<NoticeModel>> response) {
                        // A 2xx reply posts its body, which may be null; any other status posts an
                        // empty list.
                        notices.postValue(response.isSuccessful() ? response.body() : new ArrayList<>());
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<NoticeModel>> call, @NonNull Throwable t) {
                        // Only transport failures are logged here; error statuses reach onResponse
                        // and post an empty list without a log line.
                        Logger.error("onFailure: %s", t.getMessage());
                        notices.postValue(new ArrayList<>());
                    }
                });
        return notices;
    }
}
