/*
 * Shows the notice board. NoticeViewModel's notice list is observed with the view's lifecycle and
 * turned into one text row per notice in the shared fragment_list layout. The view model is scoped
 * to this fragment, so it outlives a recreated view.
 */
package dynamic.school.informatics.mvvm.view.fragment.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dynamic.school.informatics.mvvm.model.NoticeModel;
import dynamic.school.nepalRastriyaParsa.R;
import dynamic.school.viewmodel.NoticeViewModel;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends Fragment {
    public NoticeFragment() {
        super(R.layout.fragment_list);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.heading)).setText(R.string.notice_board);
        ListView list = view.findViewById(R.id.list);
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so a list from an old view is never filled.
        new ViewModelProvider(this).get(NoticeViewModel.class).getNotices()
                .observe(getViewLifecycleOwner(), notices -> {
                    List<String> rows = new ArrayList<>();
                    // Title and text are joined by a newline, so "Exams" and its text become a
                    // two-line row.
                    for (NoticeModel notice : notices) rows.add(notice.getTitle() + "\n" + notice.getText());
                    // A fresh adapter on each emission replaces the rows; an empty list leaves the
                    // list empty.
                    list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
                });
    }
}
