/*
 * Builds the fixed menu of the More screen in English or Devanagari text and maps a tapped entry
 * to the fragment that shows it. loadMenu sets static title fields from the current locale, wraps
 * seven entries with an icon and a type number from 0 to 6, and posts them to moreItems.
 * fragmentFor later switches on that same type number, so the numbers in loadMenu and the cases in
 * fragmentFor must stay in step.
 */
package dynamic.school.viewmodel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.MoreModel;
import dynamic.school.informatics.mvvm.view.fragment.AboutSchoolFragment;
import dynamic.school.informatics.mvvm.view.fragment.Executives.ExecutivesFragment;
import dynamic.school.informatics.mvvm.view.fragment.gallery.GalleryFragment;
import dynamic.school.informatics.mvvm.view.fragment.notice.NoticeFragment;
import dynamic.school.informatics.mvvm.view.fragment.service.ServiceFragment;
import dynamic.school.nepalRastriyaParsa.R;
import dynamic.school.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

import logging.core.Logger;

public class MoreViewModel extends ViewModel {
    private MutableLiveData<List<MoreModel>> moreItems = new MutableLiveData<>();

    /**
     * Static, so they hold whatever the latest loadMenu call of any instance wrote, and they are
     * null until the first call.
     */
    public static String servicesTitle,servicesLabel,facilitiesLabel,academicTitle, aboutTitle;
    private static String executiveTitle, noticeTitle, galleryTitle, suggestionTitle;


    public Fragment fragmentFor(MoreModel model) {
        Logger.debug("we have %s", model);
        // The type comes from the third MoreModel argument in loadMenu; type 6, the suggestions
        // entry, has no case and falls to default, so callers must handle a null fragment.
        switch (model.getFragType()) {
            case 0:
                return new AboutSchoolFragment();
            case 1:
                return new ExecutivesFragment();
            case 2:
                return new NoticeFragment();
            // Types 3 and 4 both build a ServiceFragment and differ only in the string resource
            // given to its constructor and the frgType value; the entry's title goes under
            // SF.bundle_extra.
            case 3: {
                Bundle bundle = new Bundle();
                bundle.putString("SF.bundle_extra", model.getTitle());
                bundle.putInt("frgType", 3);
                Fragment fragment = new ServiceFragment(R.string.academic_programs);
                fragment.setArguments(bundle);
                return fragment;
            }
            case 4: {
                Bundle bundle = new Bundle();
                bundle.putString("SF.bundle_extra", model.getTitle());
                bundle.putInt("frgType", 4);
                Fragment fragment = new ServiceFragment(R.string.title_services_and_facilities);
                fragment.setArguments(bundle);
                return fragment;
            }
            case 5:
                return new GalleryFragment();
            default:
                return null;
        }
    }

    /**
     * Returns the mutable holder itself, which has no value until loadMenu has posted.
     */
    public MutableLiveData<List<MoreModel>> getMoreItems() {
        return moreItems;
    }


    /**
     * Rebuilds the whole list on each call; because of postValue, observers receive it later on
     * the main thread, not during this call.
     */
    public void loadMenu() {
        List<MoreModel> models = new ArrayList<>();
        // The locale is checked on every call, so calling again after a language change refreshes
        // both the static titles and the posted list.
        if (LocaleUtils.isEnglish()) {
            aboutTitle = "About Us";
            executiveTitle = "Executive Details";
            noticeTitle = "Notice Board";
            academicTitle = "Academic Programs";
            servicesTitle = "Services & Facilities";
            servicesLabel = "Services";
            facilitiesLabel = "Facilities";
            galleryTitle = "Gallery";
            suggestionTitle = "Suggestions";
        } else {
            aboutTitle = "हाम्रो बारेमा";
            executiveTitle = "कार्यकारी विवरण";
            noticeTitle = "सूचना पाटी";
            academicTitle = "शैक्षिक कार्यक्रम";
            servicesTitle = "सेवा र सुविधा";
            servicesLabel = "सेवा";
            facilitiesLabel = "सुविधा";
            galleryTitle = "ग्यालरी";
            suggestionTitle = "सुझावहरू";
        }


        // The order of these adds is the order shown, and the last argument is the type that
        // fragmentFor switches on.
        models.add(new MoreModel(aboutTitle, R.drawable.ic_about_us, 0));
        models.add(new MoreModel(executiveTitle, R.drawable.ic_executive_details, 1));
        models.add(new MoreModel(noticeTitle, R.drawable.ic_news_notices, 2));

        models.add(new MoreModel(academicTitle, R.drawable.ic_academic_programs, 3));
        models.add(new MoreModel(servicesTitle, R.drawable.ic_services_facilities, 4));
        models.add(new MoreModel(galleryTitle, R.drawable.ic_gallery, 5));
        models.add(new MoreModel(suggestionTitle, R.drawable.ic_suggestion, 6));
        moreItems.postValue(models);
    }

}
