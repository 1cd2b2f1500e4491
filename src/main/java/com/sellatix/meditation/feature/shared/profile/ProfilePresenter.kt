/*
 * Presenter for the profile screen, with four jobs: load the profile, save name, bio, location and
 * an optional image, delete the image, and load stats with a session graph. Each job is an RxJava
 * chain of interactor calls, authenticated with the token from PreferenceUtils or getToken().
 * Results reach the screen only through ifViewAttached, so a detached view gets nothing. The load
 * chains are kept in a shared CompositeDisposable that is cleared on detach. The save and delete
 * chains fetch the profile again and store it with PreferenceUtils.saveUserData.
 */
package com.sellatix.meditation.feature.shared.profile

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.profile.updatename.UpdateNameRequestModel
import com.sellatix.meditation.feature.shared.model.response.profile.updateimage.UpdateImageResponseModel
import com.sellatix.meditation.feature.shared.profile.fragment.statsfragment.StatsIntractor
import com.sellatix.meditation.utils.util.PreferenceUtils
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ProfilePresenter(var context: Context) : BasePresenter<ProfileView>() {

    private var profileIntractor: ProfileIntractor

    private var statsIntractor: StatsIntractor

    /**
     * Holds only the getProfile and getUserDetails subscriptions, so clearing it cancels those
     * loads and nothing else.
     */
    private val disposables = CompositeDisposable()


    init {
        this.profileIntractor = ProfileIntractor()
        this.statsIntractor = StatsIntractor()
    }

    /**
     * Each attach replaces both interactors with new instances. The init block gives them their
     * first values because the fields are non-null vars.
     */
    override fun attachView(view: ProfileView) {
        super.attachView(view)
        this.profileIntractor = ProfileIntractor()
        this.statsIntractor = StatsIntractor()
    }

    override fun detachView() {
        super.detachView()
        // Loads still running are dropped with the view; a save or delete the user made finishes.
        disposables.clear()
    }


    /**
     * Shows loading, then turns the token into a profile request. Success and failure both hide
     * loading, and each callback checks ifViewAttached again because the view may have gone by the
     * time the response arrives.
     */
    fun getProfile() {
        ifViewAttached { view ->

            view.showLoading()

            val disposable = getToken()

                .flatMap { jwt ->
                    profileIntractor.getProfile(jwt)
                }.subscribe(

                    { response ->
                        ifViewAttached { attached ->
                            attached.setProfileView(response)
                            attached.hideLoading()
                        }
                    },

                    { error ->
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            attached.showToast(error.localizedMessage)
                        }

                    }
                )
            disposables.add(disposable)
        }
    }


    fun updateProfile(image : String? , name: String,bio : String,location : String) {

        ifViewAttached { view ->

            var firstName : String
            var lastName : String

            // Split the full name into first and last name on whitespace
            if(name.contains(" ")){
                // This splits on runs of whitespace into at most two parts. "Ann Marie Lee" gives "Ann"
                // and "Marie Lee", and "Ann  Lee" gives "Ann" and "Lee".
                firstName = name.split("\\s+".toRegex(), 2)[0]
                lastName =  name.split("\\s+".toRegex(), 2)[1]
            }else{
                // Only reached when the name has no space, so the first part is the whole name in
                // most cases. "Ann" gives first name "Ann" and last name "".
                firstName = name.split("\\s".toRegex())[0]
                lastName = ""
            }


            // Arguments are passed by position, so their order must match UpdateNameRequestModel's
            // constructor.
            val model = UpdateNameRequestModel(
                firstName,
                lastName,
                "",
                18+13,
                bio,
                location,
                true,
                "asdfsadf",
                "asdfsadf",
                ""
                )


            val disposable = profileIntractor.updateProfileName(model,PreferenceUtils.getToken(context))
                .flatMap {

                   // The response to the name update is discarded. The image request runs only for
                   // a non-null, non-empty image. Otherwise "" is emitted so the chain still
                   // reaches the profile fetch.
                   val  name = if (image != null && !image.isEmpty()){
                        profileIntractor.updateProfileImage(PreferenceUtils.getToken(context))
                    }else{
                        Single.just("")
                    }

                    name
                    }

                .flatMap {
                    // Upload the image to the signed URL when one was returned
                    if(it is UpdateImageResponseModel){
                        // The "" placeholder fails the type check, so this branch only follows an
                        // image request, which only runs for a non-empty image. If signedUrl is
                        // null, the !! throws and control goes to the error callback.
                        profileIntractor.signedImageURL(it.signedUrl!!,image!!)
                    }else{
                        Single.just("")
                    }
                }
                .flatMap {
                    // Runs for every path, with or without an image, so the stored user data
                    // reflects the server after the save.
                    profileIntractor.getProfile(PreferenceUtils.getToken(context))
                }
                .subscribe(

                    { it ->
                        if(it != null) {
                            // The success toast is shown even when the fetched profile is null and
                            // nothing is saved.
                            PreferenceUtils.saveUserData(context, it)
                        }
                        ifViewAttached { attached ->
                            attached.showToast("Profile Successfully Updated!!")
                        }

                    },

                    { error ->
                        ifViewAttached { attached ->
                            attached.showToast(error.localizedMessage)
                        }
                    }
                )
            CompositeDisposable().add(disposable)
        }
    }

    fun deleteProfileImage() {

        ifViewAttached { view ->

            view.showLoading()
            // Shows loading, deletes the image, hands the server response to the view, then
            // fetches the profile again and saves it.
            val disposable = getToken()
                .flatMap { jwt ->
                    profileIntractor.deleteProfileImage(PreferenceUtils.getToken(context))
                }
                .flatMap {
                    // This runs before the profile fetch, so the delete message appears even if
                    // that fetch later fails.
                    ifViewAttached { attached -> attached.showProfileDeleteMessage(it) }
                    profileIntractor.getProfile(PreferenceUtils.getToken(context))
                }.subscribe(

                    { it ->
                        PreferenceUtils.saveUserData(context, it)
                        ifViewAttached { attached ->
                            attached.hideLoading()
                        }
                    },

                    { error ->
                        ifViewAttached { attached ->
                            attached.hideLoading()
                            attached.showToast(error.localizedMessage)
                        }

                    }
                )
            CompositeDisposable().add(disposable)
        }
    }


    /**
     * Stats are fetched first and passed to the captured view inside flatMap. The session graph is
     * fetched next and delivered on the main thread. Failures are only printed, and the view is
     * not told.
     */
    fun getUserDetails(){
        ifViewAttached { view ->

            val disposable = statsIntractor
                .getStats(PreferenceUtils.getToken(context))
                .flatMap {
                    view.setStatView(it)
                    statsIntractor.getSessionGraph(PreferenceUtils.getToken(context))
                }
                .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
                .subscribe(

                    {
                        // Because of observeOn above, this runs on the main thread.
                        ifViewAttached { attached ->
                            attached.setProfileGraph(it)
                        }
                    },

                    {
                        println("Error in api call of both  -->" + it.localizedMessage)
                    })
            disposables.add(disposable)
        }
    }


}
