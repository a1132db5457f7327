/*
 * Draws a dashboard "flower" inside an inflated container: one connection line per now value, one
 * circle view per value of the active mode, and a center circle. The first layout pass with an
 * empty container builds everything through rebuildFlower. After that, setNowValues and
 * setTodayValues store new lists and either push them into the existing views or trigger a full
 * rebuild. Child order in the container is fixed: lines first, then circles, then the center
 * circle. setFlowerValues and addConnectionLines find views by index and depend on that order.
 * Switching nowModeFlag only refills the existing circle views and does not rebuild them.
 */
package de.bravara.pvplus.jamitlabs.ui.dashboard.views.dashboardFlower

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import de.bravara.pvplus.jamitlabs.R
import unnamed.CenterPoint
import unnamed.DashboardFlowerCalculator
import unnamed.FlowerValue
import unnamed.NowValue
import unnamed.TodayValue

class DashboardFlower @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    var flowerNowCircles: List<NowValue> = emptyList()
    var flowerTodayCircles: List<TodayValue> = emptyList()
    /**
     * With attachToRoot true, inflate adds the layout to this view and returns this view as the
     * root, so findViewById below searches the new children.
     */
    private var inflatedView = LayoutInflater.from(context).inflate(R.layout.view_dashboard_panel, this, true)

    /**
     * Main drawing container. Connection lines, circle views and the center circle are added
     * in this order, so later views are drawn on top of earlier ones.
     */
    private val circleContainer = inflatedView.findViewById<FrameLayout>(R.id.myFlowerContainer)!!
    /**
     * Assigned only in rebuildFlower, so views created before the first layout would fail on this
     * lateinit.
     */
    lateinit var dashboardFlowerCalculator: DashboardFlowerCalculator
    var radiusCenterCircle: Float = 0f
    private var highlightedCircle: CircleView? = null
    /**
     * True once a flower has been built from at least four now values, or after setNowValues
     * forced a rebuild.
     */
    var flowerDrawn: Boolean = false
    /**
     * Set by the first onLayout; setNowValues only rebuilds after this, because the container has
     * no size before layout.
     */
    var initialized = false

    var showConsumptionInfoIcon = ObservableBoolean(false).apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                this@apply.get()
                this@DashboardFlower.refreshCircleDialog()
            }
        })
    }

    /**
     * ObservableBoolean notifies only when the value actually changes, so calling setNowMode with
     * the current mode does nothing.
     */
    var nowModeFlag = ObservableBoolean(true).apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                val dashboardValues = if(this@apply.get()) flowerNowCircles else flowerTodayCircles
                this@DashboardFlower.setFlowerValues(dashboardValues)
            }
        })
    }

    /**
     * With 5 now values, lines sit at children 0–4 and circles at 5–9, so value 0 goes to child 5.
     * The as? cast skips indices that hold no CircleView, including the center circle and indices
     * past the last child, where getChildAt returns null.
     */
    private fun setFlowerValues(dashboardCircles: List<FlowerValue>) {
        dashboardCircles.forEachIndexed { index, flowerValue ->
            // circle views follow the connection lines in the container
            (circleContainer.getChildAt(index + flowerNowCircles.size) as? CircleView)?.apply {
                setDashboardCircleModel(flowerValue)
                setValues()
            }
        }
    }

    private fun refreshCircleDialog() {
        // Does nothing until addCircleViews has built a now-mode flower with at least three
        // values.
        highlightedCircle?.setCircleDialogInfo(R.string.ds_drawer_actual_consumption, R.string.ds_drawer_forecast, showConsumptionInfoIcon.get())
    }

    /**
     * The center circle is added as the final element on top, after the connection lines and circle views.
     */
    private fun addCenterCircle() {
        circleContainer.addView(CenterCircleView(context, CenterPoint(
            circleContainer.width.toFloat() / 2f,
            circleContainer.height.toFloat() / 2f
        ), radiusCenterCircle))
    }

    /**
     * With redraw, each line is removed and a new one is inserted at the same index, so circle
     * indices stay unchanged. Lines are always built from the now values, even in today mode.
     */
    private fun addConnectionLines(redraw: Boolean = false) {
        flowerNowCircles.forEachIndexed { index, nowCircle ->
            if(redraw) {
                circleContainer.removeViewAt(index)
            }
            circleContainer.addView(ConnectionLineView(context, nowCircle, dashboardFlowerCalculator, index), index)
        }
    }

    /**
     * Each value is turned into a CircleView and added to the container in list order.
     * In now mode the third circle also gets the dialog info.
     */
    private fun addCircleViews() = if (nowModeFlag.get()) {
        flowerNowCircles.forEachIndexed { index, flowerValue ->
            val circleView = CircleView(context, flowerValue, dashboardFlowerCalculator, index)
            circleContainer.addView(circleView)
            if(index == 2) {
                highlightedCircle = circleView
                refreshCircleDialog()
            }
        }
    } else {
        flowerTodayCircles.forEachIndexed { index, flowerValue -> circleContainer.addView(CircleView(context, flowerValue, dashboardFlowerCalculator, index)) }
    }

    /**
     * Creates the calculator for the current container size and adds lines, circles and the center circle.
     */
    private fun rebuildFlower() {
        // The calculator gets the container center, the smaller side and the now-value count. For
        // example, an 800×600 container gives center (400, 300) and size 600.
        dashboardFlowerCalculator = DashboardFlowerCalculator(CenterPoint(
            circleContainer.width.toFloat() / 2f,
            circleContainer.height.toFloat() / 2f
        ), minOf(circleContainer.width, circleContainer.height), flowerNowCircles.size)
        addConnectionLines()
        addCircleViews()
        // A today-only flower, with no now values, gets no center circle.
        if (flowerNowCircles.isNotEmpty()) {
            addCenterCircle()
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        initialized = true
        // onLayout runs on every layout pass, but the flower is built only while the container is
        // still empty.
        if(circleContainer.childCount == 0) {
            // For a 600-pixel smaller side, the radius is 20.
            radiusCenterCircle = minOf(circleContainer.width, circleContainer.height) / 30f
            flowerDrawn = flowerNowCircles.size >= 4
            rebuildFlower()
        }
    }

    /**
     * A null list is ignored. A list that matches neither branch is only stored; a later onLayout
     * or mode switch uses it.
     */
    fun setNowValues(values: List<NowValue>?) {
        values?.let {
            flowerNowCircles = it
            when {
                // The flower already exists in now mode, so only the circle values and lines are
                // refreshed.
                circleContainer.childCount > 0 && nowModeFlag.get() && flowerDrawn -> {
                    setFlowerValues(flowerNowCircles)
                    addConnectionLines(true)
                }
                // The flower was built before enough values arrived, so it is rebuilt from scratch
                // with the new list.
                !flowerDrawn && initialized && it.isNotEmpty() -> {
                    flowerDrawn = true
                    // the first layout may have built a flower from fewer values already
                    circleContainer.removeAllViews()
                    rebuildFlower()
                    setFlowerValues(flowerNowCircles)
                }
            }
        }
    }

    fun setTodayValues(values: List<TodayValue>?) {
        values?.let {
            flowerTodayCircles = it
            // In now mode, today values are stored and shown only after a later mode switch.
            if(circleContainer.childCount > 0 && !nowModeFlag.get()) {
                setFlowerValues(flowerTodayCircles)
                addConnectionLines(true)
            }
        }
    }

    fun setNowMode(flag: Boolean) {
        nowModeFlag.set(flag)
    }
}
