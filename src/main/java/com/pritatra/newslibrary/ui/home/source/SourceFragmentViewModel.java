/*
 * Hands the sources screen a LiveData list of news sources by delegating entirely to the
 * repository given at construction; the view model keeps no copy of the list.
 */
package com.pritatra.newslibrary.ui.home.source;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import feed.model.Source;
import app.repository.extended.SourceExtendedRepository;

public final class SourceFragmentViewModel extends ViewModel {

    private final SourceExtendedRepository sourceExtendedRepository;

    public SourceFragmentViewModel(SourceExtendedRepository sourceExtendedRepository) {
        super();

        this.sourceExtendedRepository = sourceExtendedRepository;
    }

    public final LiveData<List<Source>> getSources() {
        return sourceExtendedRepository.getSourcesLiveData();
    }
}
