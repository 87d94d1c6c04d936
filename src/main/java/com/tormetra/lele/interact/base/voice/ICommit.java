/*
 * Exposes the commit flag stream that voice handlers require of their ViewModel.
 */
package com.tormetra.lele.interact.base.voice;

import androidx.lifecycle.MutableLiveData;

public interface ICommit {
    MutableLiveData<Boolean> getMyCommit();
}
