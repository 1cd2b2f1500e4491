/*
 * Shows teachers in a three-column grid that loads further pages as the user scrolls down, and
 * opens a teacher's detail screen on tap. index holds the next page number and also serves as a
 * first-page flag, isLoadingPage blocks overlapping requests, and hasNextPage stops paging once an
 * empty page arrives. The presenter calls back into hideLoading and populateTeacherData.
 */
package com.sellatix.meditation.feature.landing.discover.teachers

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.FragmentTeachersBinding
import com.sellatix.meditation.feature.landing.discover.teachers.teacherdetail.TeacherDetailActivity
import com.sellatix.meditation.feature.shared.adapter.TeachersAdapter
import com.sellatix.meditation.feature.shared.base.BaseFragment
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.feature.shared.model.response.discover.Teacher
import com.sellatix.meditation.utils.customView.GridSpacingItemDecoration

class TeachersFragment : BaseFragment<TeachersView, TeacherPresenter>(), TeachersView {

	private var index = 1
	private var hasNextPage = true
	private var isLoadingPage = false
	private var teacherList: MutableList<Teacher> = mutableListOf()
	var adapter: TeachersAdapter? = null


	private var binding: FragmentTeachersBinding? = null

	override fun createPresenter(): TeacherPresenter {
		return TeacherPresenter(requireContext())
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentTeachersBinding.inflate(inflater, container, false)
		return binding?.root
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initRecyclerView()
		presenter.doGetTeachers(index, false)
	}


	override fun initRecyclerView() {
		adapter = TeachersAdapter(teacherList, object : ClickListner {
			override fun onClick(position: Int) {
				onItemClicked(position)
			}
		})
		val mLayoutManager = GridLayoutManager(activity, 3)
		// spanCount must match the layout manager's span of 3, or the decoration would compute
		// spacing for the wrong number of columns.
		val spanCount = 3 // 3 columns
		val spacing = resources.getDimensionPixelSize(R.dimen.margin_22)
		val includeEdge = true
		val itemDecoration = GridSpacingItemDecoration(spanCount, spacing, includeEdge, 0)
		binding?.rcvTeachers?.layoutManager = mLayoutManager
		binding?.rcvTeachers?.setItemViewCacheSize(200)
		binding?.rcvTeachers?.adapter = adapter
		binding?.rcvTeachers?.addItemDecoration(itemDecoration)
		binding?.rcvTeachers?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				if (dy > 0) {
					// GridLayoutManager extends LinearLayoutManager, so this cast succeeds. The
					// bottom counts as reached when the last fully visible position plus one
					// reaches itemCount; for example, position 19 of 20 items gives 20 >= 20.
					val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
					val reachBottom =
						layoutManager?.let {
							val visibleItemCount = it.findLastCompletelyVisibleItemPosition() + 1
							visibleItemCount >= it.itemCount && it.itemCount > 0
						}
					// index > 1 means the first page has already been added, so paging never
					// starts before the initial load has finished.
					if (reachBottom!! && index > 1 && hasNextPage && !isLoadingPage) {
						isLoadingPage = true
						presenter.doGetTeachers(index, true)
					}
				}
			}
		})
	}

	/**
	 * Both the success and the error callback in the presenter call this, so a failed page clears
	 * the flag and scrolling again can request the same page.
	 */
	override fun hideLoading() {
		super.hideLoading()
		isLoadingPage = false
	}

	/**
	 * With 20-item pages, a call at index 1 clears the list, moves index to 2 and inserts
	 * positions 0 to 19; the next page inserts 20 items starting at position 20. An empty page
	 * only sets hasNextPage to false.
	 */
	override fun populateTeacherData(dataList: MutableList<Teacher>) {
		val prevListSize: Int
		if (index <= 1) {
			teacherList.clear()
		}
		index += 1
		prevListSize = teacherList.size
		teacherList.addAll(dataList)
		val currentListSize: Int = teacherList.size
		Log.d("sj",teacherList.size.toString())
		if (teacherList.isNotEmpty()) {
			binding?.txvNoData?.visibility = View.GONE
			binding?.rcvTeachers?.visibility = View.VISIBLE
		} else {
			binding?.txvNoData?.visibility = View.VISIBLE
			binding?.rcvTeachers?.visibility = View.GONE
		}
		if (dataList.isEmpty())
			hasNextPage = false
		else
			adapter?.notifyItemRangeInserted(prevListSize, currentListSize - prevListSize)
	}

	private fun onItemClicked(position: Int) {
		val intent = Intent(activity, TeacherDetailActivity::class.java)
		// TeacherDetailActivity reads this id with getIntExtra under the same key.
		intent.putExtra("id", teacherList[position].id)
		startActivity(intent)
	}

}
