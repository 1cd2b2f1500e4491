/*
 * Sends a new or edited video comment for the attached CommentView. Each call shows loading, waits
 * on getToken, and passes the token with the request to CommentInteractor. It then reports the
 * returned list through getComments, or the error message through expiredSubscription, hiding
 * loading either way. The interactor exists only between attachView and detachView.
 */
package com.sellatix.meditation.feature.landing.today.comment

import com.sellatix.meditation.feature.shared.base.BasePresenter
import com.sellatix.meditation.feature.shared.model.request.comment.CommentRequest
import com.sellatix.meditation.feature.shared.model.request.comment.CommentUpdate
import com.sellatix.meditation.utils.util.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CommentPresenter : BasePresenter<CommentView>() {
    var commentInteractor: CommentInteractor? = null

    override fun attachView(view: CommentView) {
        commentInteractor = CommentInteractor()
        super.attachView(view)
    }

    override fun detachView() {
        commentInteractor = null
        super.detachView()
    }

    fun postComments(comment: CommentRequest, videoId: Int?) {
        ifViewAttached { view ->
            view.showLoading()
            // If videoId or the interactor is null, the lambda yields null, which RxJava 2 turns
            // into an error that reaches the error callback below.
            val disposable: Disposable = getToken().flatMap {
                videoId?.let { id -> commentInteractor?.postComments(it, comment, id) }
            }.subscribe({ data ->
                ifViewAttached { attached ->
                    attached.getComments(data)
                    // On the activity, getComments finishes the screen, so hideLoading runs while
                    // it is already finishing.
                    attached.hideLoading()
                }
            }, {
                Logger.e("here",it.toString())
                val message =it.localizedMessage
                ifViewAttached { attached ->
                    attached.expiredSubscription(message)
                    attached.hideLoading()
                }
            })
            CompositeDisposable().add(disposable)
        }
    }

    fun updateComment(comment: CommentUpdate, commentId: Int?) {
        ifViewAttached { view ->
            view.showLoading()
            val disposable: Disposable = getToken().flatMap {
                // Here the id passed as an argument is the comment's, while the video id travels
                // inside CommentUpdate.
                commentId?.let { id -> commentInteractor?.updateComment(it, comment, id) }
            }.subscribe({ data ->
                ifViewAttached { attached ->
                    attached.getComments(data)
                    attached.hideLoading()
                }
            }, {
                Logger.e("here",it.toString())
                val message =it.localizedMessage
                ifViewAttached { attached ->
                    attached.expiredSubscription(message)
                    attached.hideLoading()
                }
            })
            CompositeDisposable().add(disposable)
        }
    }
}
