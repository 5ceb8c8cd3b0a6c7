/*
 * Builds a new Retrofit client on each create call and reads baseUrl at that moment, so changing
 * baseUrl affects only services created afterwards.
 */
package dynamic.school.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {
    /** Where the school's web API is: this machine by default; tests and runs may point it elsewhere. */
    public static String baseUrl = "http://localhost:8080/";

    private RetrofitFactory() {
    }

    public static <T> T create(Class<T> service) {
        // Retrofit requires a base URL that ends with "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
