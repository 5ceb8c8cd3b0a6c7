/*
 * Fills the shared list layout with facility entries from ServiceViewModel and picks which list
 * from the frgType argument. Arguments holding frgType and SF.bundle_extra must be set before the
 * view is created, because requireArguments throws when there are none. Both branches feed the
 * same observer, which rebuilds the rows each time its list changes.
 */
package dynamic.school.informatics.mvvm.view.fragment.service;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import dynamic.school.informatics.mvvm.model.ServiceModel;
import dynamic.school.nepalRastriyaParsa.R;
import dynamic.school.viewmodel.ServiceViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the academic programs (frgType 3) or the services and facilities (frgType 4) under the
 * heading it is given; the menu title in SF.bundle_extra becomes the screen's title.
 */
public class ServiceFragment extends Fragment {
    /**
     * A string resource id, set as the heading's text.
     */
    private final int heading;

    public ServiceFragment(@StringRes int heading) {
        super(R.layout.fragment_list);
        this.heading = heading;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Sets the hosting activity's title, which MainActivity resets to the app name only when
        // the back stack empties.
        requireActivity().setTitle(requireArguments().getString("SF.bundle_extra"));
        ((TextView) view.findViewById(R.id.heading)).setText(heading);
        ListView list = view.findViewById(R.id.list);
        Observer<List<ServiceModel>> show = services -> {
            List<String> rows = new ArrayList<>();
            for (ServiceModel service : services) rows.add(service.getTitle() + "\n" + service.getText());
            list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        };
        ServiceViewModel model = new ViewModelProvider(this).get(ServiceViewModel.class);
        // Any frgType other than 3 takes the services-and-facilities branch, including a missing
        // one, which getInt reads as 0.
        if (requireArguments().getInt("frgType") == 3) {
            // This branch loads first and then observes the separate getAcademicPrograms LiveData;
            // the other branch gets its LiveData straight from the load call.
            model.loadAcademicPrograms();
            model.getAcademicPrograms().observe(getViewLifecycleOwner(), show);
        } else {
            model.loadServicesAndFacilities().observe(getViewLifecycleOwner(), show);
        }
    }
}
