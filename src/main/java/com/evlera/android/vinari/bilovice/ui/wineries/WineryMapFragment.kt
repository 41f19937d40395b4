/*
 * Shows wineries and vineyards on a Google map, with chips for filtering by date, category and
 * open state, a standard/hybrid toggle, and tracking of the user's location. bindViewModel
 * observes the view model and copies the winery and vineyard lists into fields, then redraws
 * through populateMap, but only once mapController exists. getMapAsync later calls onMapReady,
 * which styles the map, creates the marker collection, places the camera, starts location updates
 * and draws the vineyard layer and markers from the stored lists. The info window adapter and
 * showDetail read those same fields and the marker tags, so the lists must be kept in step with
 * the markers on the map.
 */
package com.evlera.android.vinari.bilovice.ui.wineries

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Build
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.evlera.android.dactylkit.logic.utils.fromHtml
import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.data.entities.Vineyard
import com.evlera.android.vinari.bilovice.data.entities.WineryCategory
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository
import com.evlera.android.vinari.bilovice.logic.util.isTodayOrNotSet
import com.evlera.android.vinari.bilovice.logic.util.setupBooleanPicker
import com.evlera.android.vinari.bilovice.logic.util.setupCategoryFilter
import com.evlera.android.vinari.bilovice.logic.util.setupTimePicker
import com.evlera.android.vinari.bilovice.logic.util.showCurrentState
import com.evlera.android.vinari.bilovice.logic.util.toDisplayTime
import com.evlera.android.vinari.bilovice.ui.base.BaseActivity
import com.evlera.android.vinari.bilovice.ui.base.BaseFragment
import com.evlera.android.vinari.bilovice.ui.main.MainActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.collections.GroundOverlayManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import com.google.maps.android.data.geojson.GeoJsonLayer

class WineryMapFragment : BaseFragment<WineryListViewModel>() {

    override val vmClassToken = WineryListViewModel::class.java

    override val layoutId = R.layout.fragment_winery_map

    /**
     * Returns false while the fragment is detached, so requireContext is only reached when a
     * context exists.
     */
    private fun isPositionPermissionGranted() = context != null &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Zoom used when the floating button centers on the user's fix.
     */
    private val defaultZoom = 16f


    private val zIndexMarkers = 2F



    /**
     * Created in onMapReady for each new map; the single collection holds every winery and
     * vineyard marker, so one clear() in populateMap removes them all.
     */
    private var markerManager: MarkerManager? = null
    private var markerCollection: MarkerManager.Collection? = null

    /**
     * The vineyard GeoJSON layer; null means it is not on the map, and addVineyards relies on that
     * to avoid adding it twice.
     */
    private var layer: GeoJsonLayer? = null

    private val args: WineryMapFragmentArgs by navArgs()
    /**
     * Null until getMapAsync delivers the map; every use goes through a safe call, so calls made
     * earlier do nothing.
     */
    internal var mapController : GoogleMap? = null

    private val locationIntervalMs = 1000L
    /**
     * Asks for high-accuracy fixes, with both the normal and the fastest interval at 1000 ms.
     */
    private val locationRequest by lazy {
        LocationRequest().apply {
            interval = locationIntervalMs
            fastestInterval = locationIntervalMs
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }
    /**
     * Kept as a Lazy rather than a delegate so onPause and onResume can test isInitialized(); the
     * callback only exists once startLocationUpdates has read value. Each result only overwrites
     * lastKnownLocation.
     */
    private val locationListener = lazy {
        object : LocationCallback() {
            override fun onLocationResult(result: LocationResult?) {
                result?.lastLocation?.let {
                    lastKnownLocation = it
                }
            }
        }
    }
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Read only by the center button; stays null until the first location result arrives.
     */
    internal var lastKnownLocation: Location? = null

    /**
     * Gets the fused location client, which stays null while detached, making later location calls
     * no-ops. With a fix, the button jumps the camera to it at zoom 16.
     */
    override fun initView() {
        fusedLocationClient = context?.let { LocationServices.getFusedLocationProviderClient(it) }
        requireView().findViewById<FloatingActionButton>(R.id.centerOnMyPosition).apply {
            setOnClickListener {
                lastKnownLocation?.let {
                    setCameraPosition(LatLng(it.latitude, it.longitude), defaultZoom)
                } ?: run {
                    // Without a location fix: with permission the fix is just not there yet.
                    // Without it, the prompt depends on the rationale flag. When it is false
                    // (never asked, or permanently denied) only an error is shown; the system
                    // dialog is requested only when a rationale is expected.
                    if (isPositionPermissionGranted()) {
                        (this@WineryMapFragment.context as? BaseActivity<*>)?.showErrorDialog(message = getString(R.string.winery_map_location_not_available)) {}
                    } else if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        (this@WineryMapFragment.context as? BaseActivity<*>)?.showErrorDialog(message = getString(R.string.winery_map_access_to_location_needed)) {}
                    } else {
                        requestLocationPermission()
                    }
                }
            }
        }
    }

    override fun bindViewModel() {
        // Position 1 means hybrid, so any other stored map type shows the standard segment; the
        // view model callback then applies the stored type through setupMapType.
        requireView().findViewById<SegmentedButtonGroup>(R.id.segmentedButtonGroup).setPosition(if (viewModel.lastMapType == GoogleMap.MAP_TYPE_HYBRID) 1 else 0, false)
        requireView().findViewById<SegmentedButtonGroup>(R.id.segmentedButtonGroup).setOnPositionChangedListener { position ->
            if (position == 0) {
                viewModel.toggleStandardMap { setupMapType() }
            } else {
                viewModel.toggleSatelliteMap { setupMapType() }
            }
        }


        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync { onMapReady(it) }


        // Clearing a filter only updates the view model; the observers below then refresh the
        // chips and the markers.
        requireView().findViewById<Chip>(R.id.timeChip).setOnCloseIconClickListener {
            viewModel.clearTargetDate()
        }
        requireView().findViewById<Chip>(R.id.categoryChip).setOnCloseIconClickListener {
            viewModel.clearCategoryFilter()
        }

        viewModel.availableCategories.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<Chip>(R.id.categoryChip).apply {
                // Label by selection size: none gives the not-set text, one gives that category's
                // name, and three gives the multiple text formatted with 3. The chip shows as
                // active whenever anything is selected.
                showCurrentState(
                    this, when (it.nowSelected.size) {
                        0 -> getString(R.string.chip_category_not_set)
                        1 -> it.nowSelected.firstOrNull()?.name.orEmpty()
                        else -> getString(R.string.chip_category_multiple, it.nowSelected.size)
                    },
                    it.nowSelected.isNotEmpty()
                )
            }
            requireView().findViewById<Chip>(R.id.categoryChip).setupCategoryFilter(it.categories, it.nowSelected) {
                viewModel.setTargetCategories(it)
            }
        })


        // Each emission replaces all four marker lists before redrawing, so the adapter's category
        // lookup matches the markers just drawn.
        viewModel.activityFlaggedWineries.observe(viewLifecycleOwner, Observer { displaySet ->
            setupTimeChip(displaySet)
            requireView().findViewById<Chip>(R.id.openChip).setupBooleanPicker(displaySet.openOnly) {
               viewModel.filterOpenOnly(it)
            }
            // For any other chosen date every winery gets the closed icon, whatever its isOpen
            // value.
            respectOpenMark = displaySet.timeframe.isTodayOrNotSet()
            grayMarkerBases = displaySet.other
            yellowMarkerBases = displaySet.tastingActive
            imageMarkerBases = displaySet.vintnerEventActive
            vineyardMarkerBases = displaySet.vineyards
            mapController?.let { populateMap(it) }
        })

        viewModel.vineyardsFiltered.observe(viewLifecycleOwner, Observer {
            // Adds or removes only the polygon layer; the markers are redrawn by the observer
            // above.
            mapController?.let { map -> addVineyards(map, vineyardsHiddenBy(it.currentFilter)) }
        })

        viewModel.showMapEducation.observe(viewLifecycleOwner, Observer {
            // The dialog cannot be dismissed by touch or back; only the confirm button closes it,
            // and that also records the dialog as seen.
            if (it.value)
                context?.let {
                    MaterialDialog(it).apply {
                        customView(R.layout.view_map_education, scrollable = true)
                        cancelOnTouchOutside(false)
                        cancelable(false)
                        getCustomView().apply {
                            findViewById<TextView>(R.id.vintnerLabel).text = context.getString(R.string.winery_map_education_label_vintner).fromHtml()
                            findViewById<TextView>(R.id.tastingLabel).text = context.getString(R.string.winery_map_education_label_tasting).fromHtml()

                            findViewById<MaterialButton>(R.id.confirmButton).setOnClickListener {
                                viewModel.noteMapEducationSeen()
                                dismiss()
                            }
                        }

                        show()
                    }
                }
        })
    }

    /**
     * Stopping only when the callback exists avoids reading locationListener.value here, which
     * would create the callback. Turning off the my-location layer can throw SecurityException,
     * which is swallowed.
     */
    override fun onPause() {
        super.onPause()
        if (locationListener.isInitialized()) stopLocationUpdates()
        try {
            mapController?.isMyLocationEnabled = false
        } catch(se: SecurityException) {}
    }

    override fun onResume() {
        super.onResume()
        // Restarts what onPause stopped; before the first map is ready onMapReady starts them.
        if (locationListener.isInitialized() && isPositionPermissionGranted()) {
            startLocationUpdates()
            try {
                mapController?.isMyLocationEnabled = true
            } catch(se: SecurityException) {}
        }
    }

    /**
     * Each icon is rasterized once, on first use, and is null if that first use happens while
     * detached. Open and closed variants exist for each of the three winery kinds.
     */
    private val openInactiveDescriptor  by lazy { getBitmapDescriptor(R.drawable.ic_marker_inactive_open) }
    private val openActiveDescriptor    by lazy { getBitmapDescriptor(R.drawable.ic_marker_active_open)   }
    private val openImageDescriptor     by lazy { getBitmapDescriptor(R.drawable.ic_marker_image_open)    }
    private val vineyardDescriptor      by lazy { getBitmapDescriptor(R.drawable.ic_vineyard)             }
    private val vineyardSelectedDescriptor by lazy { getBitmapDescriptor(R.drawable.ic_vineyard)             }

    private val closedInactiveDescriptor by lazy { getBitmapDescriptor(R.drawable.ic_marker_inactive)      }
    private val closedActiveDescriptor  by lazy { getBitmapDescriptor(R.drawable.ic_marker_active)         }
    private val closedImageDescriptor   by lazy { getBitmapDescriptor(R.drawable.ic_marker_image)          }

    /**
     * One adapter is shared across maps; showDetail stores the clicked marker in it.
     */
    private val infoWindowAdapter by lazy { InfoWindowAdapter() }

    /**
     * Filled by the activityFlaggedWineries observer and read by populateMap and the info window
     * adapter.
     */
    internal var respectOpenMark = true
    internal var grayMarkerBases = listOf<WineryRepository.Winery>()
    internal var yellowMarkerBases = listOf<WineryRepository.Winery>()
    internal var imageMarkerBases = listOf<WineryRepository.Winery>()
    internal var vineyardMarkerBases = listOf<Vineyard>()
    /**
     * Draws tasting, other, vintner-event and vineyard markers in that order after clearing the
     * collection. A winery without gps gives a null from run, so the chain stops and that winery
     * gets no marker. Each marker's tag holds its model object for showDetail and the adapter.
     */
    internal fun populateMap(googleMap: GoogleMap) {
        markerCollection?.clear()

        yellowMarkerBases.forEach {
            val option = MarkerOptions()
                    .run {
                        // position returns the options, so let yields them, or null when gps is
                        // missing.
                        it.reference.gps?.let { position(LatLng(it.lat, it.lon)) }
                    }
                    ?.infoWindowAnchor(.5f, .5f)
                    ?.icon(
                        if (it.reference.isOpen && respectOpenMark) openActiveDescriptor
                        else closedActiveDescriptor
                    )
            if (option != null) markerCollection?.addMarker(option)?.tag = it
        }
        grayMarkerBases.forEach {
            val option = MarkerOptions()
                .run {
                    it.reference.gps?.let { position(LatLng(it.lat, it.lon)) }
                }
                ?.infoWindowAnchor(.5f, 1.2f)
                ?.icon(
                    if (it.reference.isOpen && respectOpenMark) openInactiveDescriptor
                    else      closedInactiveDescriptor
                )
            if (option != null) markerCollection?.addMarker(option)?.tag = it
        }
        imageMarkerBases.forEach {
            val option = MarkerOptions()
                .run {
                    it.reference.gps?.let { position(LatLng(it.lat, it.lon)) }
                }
                ?.infoWindowAnchor(.5f, .5f)
                ?.icon(
                    if (it.reference.isOpen && respectOpenMark) openImageDescriptor
                    else      closedImageDescriptor
                )
            if (option != null) markerCollection?.addMarker(option)?.tag = it
        }
        // Vineyard markers take latitude and longitude directly, with no skip step, and always use
        // the same icon.
        vineyardMarkerBases.forEach {
            val option = MarkerOptions()
                .position(LatLng(it.latitude, it.longitude))
                .infoWindowAnchor(.5f, .5f)
                .icon(vineyardDescriptor)
            markerCollection?.addMarker(option)?.tag = it
        }
    }

    /**
     * Vineyards are hidden when a filter is active that does not include the vineyard category
     * (id 11). An empty filter means "no category restriction", so vineyards stay visible.
     */
    private fun vineyardsHiddenBy(filter: List<WineryCategory>) = filter.isNotEmpty() && filter.none { it.id == 11L }

    /**
     * Three cases: shown and no layer loads the GeoJSON raw resource, adds it and styles polygons
     * with no stroke and the vineyard color; hidden removes the layer and nulls it; shown with a
     * layer already present does nothing. The managers are built on each call but used only when a
     * layer is created.
     */
    private fun addVineyards(map: GoogleMap, shouldBeRemoved: Boolean) {
        val groundOverlayManager = GroundOverlayManager(map)
        val polygonManager = PolygonManager(map)
        val polylineManager = PolylineManager(map)


        if (!shouldBeRemoved && layer == null) {
            // Passing markerManager makes the layer's point features share the manager that holds
            // the marker collection.
            layer = GeoJsonLayer(map, R.raw.vineyards, context, markerManager, polygonManager, polylineManager, groundOverlayManager)
            layer?.addLayerToMap()
            layer?.defaultPolygonStyle?.apply {
                strokeWidth = 0f
                fillColor = ContextCompat.getColor(requireContext(), R.color.colorVineyards)
            }
        } else if (shouldBeRemoved) {
            layer?.let { it.removeLayerFromMap() }
            layer = null
        }
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap, because
     * BitmapDescriptorFactory takes bitmaps; a 48 by 48 drawable gives a 48 by 48 bitmap. Returns
     * null without a context.
     */
    private fun getBitmapDescriptor(id: Int): BitmapDescriptor? {
        val vectorDrawable = context?.getDrawable(id) ?: return null
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Opens the picker with the current timeframe and accommodation flag and forwards the picked
     * day and flag to the view model. The label uses CHIP_TIME_FORMAT, so day 5 of month 3 shows
     * as "5. 3." followed by the year. The chip is active only when a timeframe is set.
     */
    private fun setupTimeChip(displaySet: WineryListViewModel.ActivityFlaggedDisplaySet) {
        requireView().findViewById<Chip>(R.id.timeChip).apply {
            setupTimePicker(displaySet.timeframe, displaySet.onlyWithAvailableAccommodation) { year, month, day, accommodationOnly ->
                viewModel.setTargetDate(year, month, day, accommodationOnly)
            }
        }
        requireView().findViewById<Chip>(R.id.timeChip).apply {
            showCurrentState(this, displaySet.timeframe?.toDisplayTime(CHIP_TIME_FORMAT) ?: getString(R.string.chip_time_not_set), displaySet.timeframe != null)
        }
    }

    /**
     * Stores the map first, so the observers can redraw from then on.
     */
    private fun onMapReady(googleMap: GoogleMap) {
        mapController = googleMap
        setupMapType()
        // If the context is gone, the return leaves onMapReady entirely, so nothing below it runs
        // for this map.
        mapController?.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(context
                    ?: return, R.raw.map_style)
        )
        markerManager = MarkerManager(googleMap)
        markerCollection = markerManager?.newCollection() // Using collections for particular types of markers
        // showDetail returns false, so the map's default click handling, moving the camera to the
        // marker and opening its info window, also runs.
        markerCollection?.setOnMarkerClickListener { showDetail(it) }
        markerCollection?.setInfoWindowAdapter(infoWindowAdapter)

        // getInfoWindow hides the marker, so closing the window makes it visible again and
        // collapses the bottom sheet.
        mapController?.setOnInfoWindowCloseListener {
            it.isVisible = true
            (activity as? MainActivity)?.collapseBottomSheet()
        }

        mapController?.uiSettings?.isMapToolbarEnabled = false
        mapController?.uiSettings?.isRotateGesturesEnabled = false
        // The built-in location button is off; the floating button wired in initView centers on
        // the user instead.
        mapController?.uiSettings?.isMyLocationButtonEnabled = false

        try {
            // Enabling the my-location layer throws SecurityException without permission, so it is
            // set from the permission check and guarded.
            mapController?.isMyLocationEnabled = isPositionPermissionGranted()
        } catch(se: SecurityException) {}

        // Both arguments must be nonzero; a latitude of 48.9 with a longitude of 0 falls back to
        // the last saved position.
        if (args.lat != 0f && args.lon != 0f)
            setCameraPosition(LatLng(args.lat.toDouble(), args.lon.toDouble()), viewModel.vineyardZoom)
        else
            setCameraPosition(viewModel.lastMapPosition.latLng, viewModel.lastMapPosition.zoom)

        // Saving the position on every idle lets a later map open where the user left it.
        mapController?.setOnCameraIdleListener {
            mapController?.cameraPosition?.let {
                viewModel.lastMapPosition = WineryListViewModel.MapPosition(it.target, it.zoom)
            }
        }

        // Below API 23 permissions are granted at install, so updates start without a runtime
        // check; from 23 on, a missing permission triggers a request each time a map becomes
        // ready.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isPositionPermissionGranted()) {
                startLocationUpdates()
                try {
                    mapController?.isMyLocationEnabled = true
                } catch(se: SecurityException) {}
            } else {
                requestLocationPermission()
            }
        } else {
            startLocationUpdates()
            try {
                mapController?.isMyLocationEnabled = true
            } catch(se: SecurityException) {}
        }

        // Vineyard polygons are added before the markers, and the markers use a z-index above
        // them.
        // A new map needs its own layer, added only if the current category filter keeps vineyards.
        mapController?.let {
            // A layer built for an earlier map cannot be reused, so it is dropped before
            // addVineyards decides whether to rebuild it.
            layer = null
            addVineyards(it, vineyardsHiddenBy(viewModel.vineyardsFiltered.value?.currentFilter.orEmpty()))
        }

        mapController?.let {
            populateMap(it)
        }
    }

    /**
     * Reads the stored type, so the toggle must update the view model before calling this.
     */
    internal fun setupMapType() {
        mapController?.mapType = viewModel.lastMapType
    }

    /**
     * Remembers the marker in the adapter, opens its window and routes to the bottom sheet by tag
     * type; any other tag opens only the window.
     */
    private fun showDetail(marker: Marker): Boolean {
        infoWindowAdapter.lastSelectedMarker = marker
        marker.showInfoWindow()

        when (marker.tag) {
            is WineryRepository.Winery -> (activity as? MainActivity)?.showBottomSheet(marker.tag as WineryRepository.Winery, (marker.tag as WineryRepository.Winery).reference.isOpen)
            is Vineyard -> (activity as? MainActivity)?.showBottomSheet(marker.tag as Vineyard)
        }

        return false
    }


    /**
     * Jumps without animation.
     */
    private fun setCameraPosition(location: LatLng, zoom: Float) {
        mapController?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoom))
    }

    /**
     * Reading locationListener.value creates the callback on first use, which lets onPause and
     * onResume manage updates from then on. Results arrive on the main looper, so
     * lastKnownLocation is written on the main thread.
     */
    private fun startLocationUpdates() {
        try {
            fusedLocationClient?.requestLocationUpdates(locationRequest, locationListener.value, Looper.getMainLooper())
        } catch (se: SecurityException) {
            // Access to location was not granted
        }
    }

    private fun stopLocationUpdates() {
        fusedLocationClient?.removeLocationUpdates(locationListener.value)
    }

    private fun requestLocationPermission() {
        (context as? Activity)?.let {
            // The request goes through the activity, so the result reaches this fragment's
            // onRequestPermissionsResult only if the activity passes it on.
            ActivityCompat.requestPermissions(
                it,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                MainActivity.PERMISSIONS_REQUEST_LOCATION
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first result is checked because only one permission is requested; the
        // permission is checked again before updates start.
        if (requestCode == MainActivity.PERMISSIONS_REQUEST_LOCATION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (isPositionPermissionGranted()) {
                startLocationUpdates()
                try {
                    mapController?.isMyLocationEnabled = true
                } catch(se: SecurityException) {}
            }
        }
    }

    fun navigateToDetail(winery : WineryRepository.Winery) {
        // Navigates with the winery's reference id; with no view nothing happens.
        view?.findNavController()?.navigate(WineryMapFragmentDirections.actionMapFragmentToDetailFragment(winery.reference.id))
    }

    fun navigateToDetail(vineyard : Vineyard) {
        view?.findNavController()?.navigate(WineryMapFragmentDirections.actionMapFragmentToVineyardDetailFragment(vineyard.id))
    }

    companion object {
        private const val CHIP_TIME_FORMAT = "d. M. yyyy"
    }

    inner class InfoWindowAdapter : GoogleMap.InfoWindowAdapter {
        var lastSelectedMarker : Marker? = null

        /**
         * Builds the whole window: a large icon matching the marker's kind, then hides the marker
         * so the large icon stands in its place. Any other tag returns null before hiding, so the
         * marker stays visible and the map falls back to getInfoContents.
         */
        override fun getInfoWindow(marker: Marker?): View? {
            val inflater = LayoutInflater.from(context ?: return null)
            // The root is passed only for layout parameters; the view is not attached.
            val view = inflater.inflate(R.layout.view_info_window, requireView().findViewById<ConstraintLayout>(R.id.root), false)

            view.findViewById<ImageView>(R.id.imageView).setImageResource(
                when (marker?.tag) {
                    is WineryRepository.Winery -> {
                        with(marker.tag as WineryRepository.Winery) {
                            // Category is found by id membership; an id in both the tasting and
                            // the image list gets the tasting icon because that branch is checked
                            // first, and each lookup maps the whole list again.
                            when (reference.id) {
                                in yellowMarkerBases.map { it.reference.id } -> if (reference.isOpen && respectOpenMark) R.drawable.ic_point_big_active_open    else R.drawable.ic_point_big_active
                                in imageMarkerBases.map { it.reference.id } -> if  (reference.isOpen && respectOpenMark) R.drawable.ic_point_big_logo_open          else R.drawable.ic_point_big_logo
                                else                                                   -> if  (reference.isOpen && respectOpenMark) R.drawable.ic_point_big_inactive_open     else R.drawable.ic_point_big_inactive
                            }
                        }
                    }
                    is Vineyard -> R.drawable.ic_point_big_vineyard
                    else -> return null
                }
            )

            marker.isVisible = false

            return view
        }

        /**
         * Returning null here as well leaves the map's default info window for markers whose
         * getInfoWindow returns null.
         */
        override fun getInfoContents(marker: Marker?): View? {
            return null
        }
    }
}
