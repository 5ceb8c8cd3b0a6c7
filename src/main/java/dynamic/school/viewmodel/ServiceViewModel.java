/*
 * Fetches three lists from one facilities endpoint that differ only in the integer passed: 3 in
 * the constructor, 5 in loadAcademicPrograms and 4 in loadServicesAndFacilities. The constructor's
 * request fills the services field. Academic programs wait for an explicit call and land in a
 * holder shared through getAcademicPrograms, while loadServicesAndFacilities gives each caller a
 * new holder. Every path posts an empty list on failure or an error status, but they differ on a
 * successful reply without a body.
 */
package dynamic.school.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.ServiceModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.RetrofitFactory;

import java.util.ArrayList;
import java.util.List;

import logging.core.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceViewModel extends ViewModel {
    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * Written only by the constructor's request; it never receives null because the body is
     * checked there.
     */
    private MutableLiveData<List<ServiceModel>> services = new MutableLiveData<>();
    private MutableLiveData<List<ServiceModel>> academicPrograms = new MutableLiveData<>();
    /**
     * Kept so the later load methods reuse the client the constructor created.
     */
    private MyNetworkClient client;

    public ServiceViewModel() {
        client = RetrofitFactory.create(MyNetworkClient.class);
        client.getFacilitiesList(API_KEY, 3, "json")
                .enqueue(new Callback<List<ServiceModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ServiceModel>> call, @NonNull Response<List<ServiceModel>> response) {
                        // The null check on the body means services gets an empty list instead of
                        // null when a 2xx reply has no body.
                        if (response.isSuccessful() && response.body() != null) {
                            services.postValue(response.body());
                            // Each item is logged after the whole list has been posted, so
                            // observers do not wait on this loop.
                            for (ServiceModel model : response.body()) {
                                Logger.error("onResponse: %s", model);
                            }
                        } else services.postValue(new ArrayList<>());
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ServiceModel>> call, @NonNull Throwable t) {
                        services.postValue(new ArrayList<>());
                        Logger.error("onFailure: %s", t.getMessage());
                    }
                });
    }

    /**
     * Fills the shared academicPrograms holder, which is read through getAcademicPrograms and
     * stays empty until this runs. Unlike the constructor, a successful reply without a body posts
     * null.
     */
    public void loadAcademicPrograms() {
        // Each call sends a new request that overwrites academicPrograms, so when calls overlap,
        // the last reply to arrive wins.
        client.getFacilitiesList(API_KEY, 5, "json")
                .enqueue(new Callback<List<ServiceModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ServiceModel>> call, @NonNull Response<List<ServiceModel>> response) {
                        if (response.isSuccessful()) {
                            academicPrograms.postValue(response.body());
                            Logger.error("onResponse: loadAcademicPrograms()");
                        } else academicPrograms.postValue(new ArrayList<>());
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ServiceModel>> call, @NonNull Throwable t) {
                        Logger.error("onFailure: %s", t.getMessage());
                        academicPrograms.postValue(new ArrayList<>());
                    }
                });
    }

    /**
     * Returns a new holder per call instead of a field, so observers of an earlier call never see
     * later results; as in loadAcademicPrograms, a 2xx reply without a body posts null.
     */
    public MutableLiveData<List<ServiceModel>> loadServicesAndFacilities()  {
        MutableLiveData<List<ServiceModel>> result = new MutableLiveData<>();
        client.getFacilitiesList(API_KEY, 4, "json")
                .enqueue(new Callback<List<ServiceModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ServiceModel>> call, @NonNull Response<List<ServiceModel>> response) {
                        if (response.isSuccessful()) {
                            result.postValue(response.body());
                            Logger.debug("response body: %s", response.body());
                            Logger.error("onResponse: loadServicesAndFacilities()");
                        } else result.postValue(new ArrayList<>());
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ServiceModel>> call, @NonNull Throwable t) {
                        Logger.error("onFailure: loadServicesAndFacilities() %s", t.getMessage());
                        result.postValue(new ArrayList<>());
                    }
                });
        return result;
    }

    /**
     * Returns the same holder on every call; because the type is MutableLiveData, callers can post
     * to it as well.
     */
    public MutableLiveData<List<ServiceModel>> getAcademicPrograms() {

        return academicPrograms;
    }

}
