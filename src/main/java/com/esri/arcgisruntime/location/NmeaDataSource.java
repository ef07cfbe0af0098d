package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.event.listener.ListenerWrapper;
import com.esri.arcgisruntime.internal.jni.CoreLocation;
import com.esri.arcgisruntime.internal.jni.CoreNMEADataSource;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocation;
import com.esri.arcgisruntime.internal.jni.CoreNMEASatelliteInfo;
import com.esri.arcgisruntime.internal.jni.CoreSatelliteSystem;
import com.esri.arcgisruntime.internal.jni.NMEALocationListener;
import com.esri.arcgisruntime.internal.util.DateTimeConverter;
import com.esri.arcgisruntime.internal.util.EnumConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.Preconditions;
import com.esri.arcgisruntime.internal.util.VectorConverter;

import java.util.Calendar;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A simple location data source for parsing data in NMEA format.
 */
public final class NmeaDataSource {
  private final CoreNMEADataSource mCoreNmeaDataSource;
  private final NMEALocationListener mCoreLocationChangedCallbackListener;
  /**
   * Copy-on-write lets listeners be added or removed while the core callback is iterating, without
   * locking and without a concurrent modification error.
   */
  private final List<ListenerWrapper<LocationChangedListener, LocationChangedEvent>> mLocationChangedListeners = new CopyOnWriteArrayList<>();

  /**
   * Location changed event type.
   */
  public static final class LocationChangedEvent extends EventObject {
    /**
     * Declared because EventObject is Serializable.
     */
    private static final long serialVersionUID = 1L;

    private final NmeaDataSource mNmeaDataSource;
    private final Location mLocation;

    /**
     * Constructs a LocationChangedEvent.
     */
    public LocationChangedEvent(NmeaDataSource source, Location location) {
      super(source);
      mNmeaDataSource = source;
      mLocation = location;
    }

    /**
     * Gets the NmeaDataSource that generated the event.
     *
     * @return the NmeaDataSource that generated the event.
     */
    @Override
    public NmeaDataSource getSource() {
      return mNmeaDataSource;
    }

    /**
     * Get the location.
     *
     * @return the location.
     */
    public Location getLocation() {
      return mLocation;
    }
  }

  /**
   * Listener for LocationChangedEvents.
   */
  public interface LocationChangedListener {
    void onLocationChanged(LocationChangedEvent locationChangedEvent);
  }

  /**
   * Every instance installs its own core callback, so createFromInternal on the same core object
   * replaces the listener set by any earlier wrapper.
   */
  private NmeaDataSource(CoreNMEADataSource coreNmeaDataSource) {
    mCoreNmeaDataSource = coreNmeaDataSource;

    mCoreLocationChangedCallbackListener = new NMEALocationListener() {
      @Override
      public void onLocationChanged(CoreNMEALocation coreNmeaLocation) {
        // With no listeners the core location is never wrapped, so parsing data with nobody
        // listening allocates no event objects.
        if (mLocationChangedListeners.isEmpty()) {
          return;
        }
        // One event object is shared by every listener in a dispatch, so listeners see the same
        // Location instance.
        final LocationChangedEvent locationChangedEvent = new LocationChangedEvent(NmeaDataSource.this,
          Location.createFromInternal(coreNmeaLocation));
        for (ListenerWrapper<LocationChangedListener, LocationChangedEvent> listener : mLocationChangedListeners) {
          listener.dispatch(locationChangedEvent);
        }
      }
    };
    coreNmeaDataSource.setLocationChangedListener(mCoreLocationChangedCallbackListener);
  }

  /**
   * Creates a NMEA data source.
   */
  public NmeaDataSource() {
    this(new CoreNMEADataSource());
  }

  /**
   * Parses the given raw NMEA data.
   *
   * @param data raw NMEA data (bytes) in the same format as produced by a hardware device.
   */
  public void parseData(byte[] data) {
    // Location updates come back through the core callback installed in the constructor, so
    // listeners run from within this call or from wherever the core raises them.
    mCoreNmeaDataSource.parseData(data);
  }

  /**
   * Adds {@link LocationChangedListener} for updates to the current location of this data source.
   *
   * @param locationChangedListener the {@link LocationChangedListener}.
   */
  public void addLocationChangedListener(LocationChangedListener locationChangedListener) {
    Preconditions.checkNotNull(locationChangedListener, "locationChangedListener");
    // Each add makes a new wrapper, so adding the same listener twice registers it twice and it is
    // called twice for each event.
    mLocationChangedListeners.add(new ListenerWrapper<LocationChangedListener, LocationChangedEvent>(locationChangedListener) {
      @Override
      protected void handleEvent(LocationChangedEvent event) {
        locationChangedListener.onLocationChanged(event);
      }
    });
  }

  /**
   * Removes a {@link LocationChangedListener} from this data source.
   *
   * @param locationChangedListener the {@link LocationChangedListener} to be removed.
   * @return true if the listener is successfully removed. False if there was no listener registered.
   */
  public boolean removeLocationChangedListener(LocationChangedListener locationChangedListener) {
    // Matching is on the wrapped listener, so a listener added twice needs one remove for each
    // add.
    return ListenerWrapper.remove(mLocationChangedListeners, locationChangedListener);
  }

  /**
   * Gets the CoreNMEADataSource. For internal use only.
   *
   * @return CoreNMEADataSource
   */
  public CoreNMEADataSource getInternal() {
    return mCoreNmeaDataSource;
  }

  /**
   * Creates an instance of NmeaDataSource from an internally opaque core NmeaDataSource object.
   * For internal use only.
   *
   * @param coreNmeaDataSource the {@link CoreNMEADataSource} object.
   * @return an instance of {@link NmeaDataSource}.
   */
  public static NmeaDataSource createFromInternal(CoreNMEADataSource coreNmeaDataSource) {
    // Unlike the layer classes there is no wrapper cache, so each call makes a new NmeaDataSource
    // and reinstalls the core callback.
    return (coreNmeaDataSource != null) ? new NmeaDataSource(coreNmeaDataSource) : null;
  }

  /**
   * The location type from NMEA message notifications.
   */
  public static final class Location extends com.esri.arcgisruntime.location.LocationDataSource.Location {
    private final CoreNMEALocation mCoreNmeaLocation;

    /**
     * Filled on the first getSatellites call and reused afterwards.
     */
    private List<SatelliteInfo> mSatellites;

    /**
     * Enumeration for the different fix types.
     */
    public enum FixType {

      /**
       * Invalid.
       */
      INVALID,
      /**
       * Standard.
       */
      STANDARD,

      /**
       * Differential.
       */
      DGPS,

      /**
       * Precise positioning service signal.
       */
      PPS,

      /**
       * Real-time kinematic.
       */
      RTK,

      /**
       * Floating real-time kinematic.
       */
      FRTK,

      /**
       * Dead reckoning.
       */
      ESTIMATED,

      /**
       * Manual input.
       */
      MANUAL,

      /**
       * Simulated.
       */
      SIMULATION
    }

    /**
     * Enumeration for the different accuracy types.
     */
    public enum AccuracyType {

      /**
       * NMEA 0183 standard GST message.
       */
      GST,

      /**
       * NMEA 0183 standard GSA message.
       */
      GSA,

      /**
       * NMEA 0183 standard GGA message.
       */
      GGA
    }

    /**
     * Constructs a NmeaDataSource Location.
     *
     * @param coreNmeaLocation the {@link CoreNMEALocation} object.
     */
    private Location(CoreNMEALocation coreNmeaLocation) {
      super(coreNmeaLocation);
      mCoreNmeaLocation = coreNmeaLocation;
    }

    /**
     * Constructs a NmeaDataSource Location.
     *
     * @param timeStamp the time stamp
     * @param position the position {@link Point}
     * @param pdop the PDOP
     * @param hdop the HDOP
     * @param vdop the VDOP
     * @param dgpsAge the DGPS age
     * @param solutionUsed the solution used
     * @param speed the speed
     * @param course the course
     * @param magneticVariation the magnetic variation
     * @param geoidSeparation the geoid separation
     * @param referenceStationId the reference station ID
     * @param fixType the {@link FixType}
     * @param satelliteInfoList a list of {@link SatelliteInfo}
     * @param accuracyType the {@link AccuracyType}
     * @param heading the heading
     */
    public Location(Calendar timeStamp, Point position, double pdop, double hdop, double vdop, double dgpsAge,
        boolean solutionUsed, double speed, double course, double magneticVariation, double geoidSeparation,
        int referenceStationId, FixType fixType, Iterable<SatelliteInfo> satelliteInfoList, AccuracyType accuracyType,
        double heading) {
      this(createCoreLocation(timeStamp, position, pdop, hdop, vdop, dgpsAge, solutionUsed, speed, course,
          magneticVariation, geoidSeparation, referenceStationId, fixType, satelliteInfoList, accuracyType, heading));
    }

    // backing helper method for non-internal constructor
    private static CoreNMEALocation createCoreLocation(Calendar timeStamp, Point position, double pdop, double hdop,
        double vdop, double dgpsAge, boolean solutionUsed, double speed, double course, double magneticVariation,
        double geoidSeparation, int referenceStationId, FixType fixType, Iterable<SatelliteInfo> satelliteInfoList,
        AccuracyType accuracyType, double heading) {
      // Only the object arguments are checked; numeric values such as pdop, speed or heading pass
      // to the core unchecked.
      Preconditions.checkNotNull(timeStamp, "timeStamp");
      Preconditions.checkNotNull(position, "position");
      Preconditions.checkNotNull(fixType, "fixType");
      // The cast picks the Object overload of checkNotNull for an Iterable argument.
      Preconditions.checkNotNull((Object) satelliteInfoList, "satelliteInfoList");
      Preconditions.checkNotNull(accuracyType, "accuracyType");
      // The Calendar, Point, enums and satellite list are all converted to core types here, so the
      // new Location keeps no reference to the caller's objects.
      return new CoreNMEALocation(DateTimeConverter.toCoreDateTime(timeStamp), position.getInternal(), pdop, hdop, vdop,
          dgpsAge, solutionUsed, speed, course, magneticVariation, geoidSeparation, referenceStationId,
          EnumConverter.toCoreFixType(fixType), VectorConverter.toCoreVector(satelliteInfoList),
          EnumConverter.toCoreAccuracyType(accuracyType), heading);
    }

    /**
     * Gets the Position Dilution of Precision (PDOP) metric from the receiver.
     *
     * @return the PDOP of this location.
     */
    public double getPdop() {
      return mCoreNmeaLocation.getPdop();
    }

    /**
     * Gets the Horizontal Dilution of Precision (HDOP) metric from the receiver.
     *
     * @return the HDOP of this location.
     */
    public double getHdop() {
      return mCoreNmeaLocation.getHdop();
    }

    /**
     * Gets the Vertical Dilution of Precision (VDOP) metric from the receiver.
     *
     * @return the VDOP of this location.
     */
    public double getVdop() {
      return mCoreNmeaLocation.getVdop();
    }

    /**
     * Gets the DGPS Age metric from the receiver.
     *
     * @return the DGPS age of this location.
     */
    public double getDgpsAge() {
      return mCoreNmeaLocation.getDgpsAge();
    }

    /**
     * Gets the differential GPS reference station ID.
     *
     * @return the differential GPS reference station ID of this location.
     */
    public int getReferenceStationId() {
      return mCoreNmeaLocation.getReferenceStationId();
    }

    /**
     * Gets the fix type from the receiver.
     *
     * @return the fix type of this location.
     */
    public FixType getFixType() {
      // The core fix type is mapped back through EnumConverter on every call; nothing is cached.
      return EnumConverter.toFixType(mCoreNmeaLocation.getFixType());
    }

    /**
     * Gets the information regarding each GNSS satellite.
     *
     * @return a list of {@link SatelliteInfo} objects for each GNSS satellite.
     */
    public List<SatelliteInfo> getSatellites() {
      // Built on first use; a null result from the conversion leaves the field null and converts
      // again on the next call.
      if (mSatellites == null) {
        mSatellites = ListConverter.toList(mCoreNmeaLocation.getSatellites());
      }
      return mSatellites;
    }

    /**
     * Gets the accuracy type from the source NMEA sentence's type.
     *
     * @return the AccuracyType
     */
    public AccuracyType getAccuracyType() {
      return EnumConverter.toAccuracyType(mCoreNmeaLocation.getAccuracyType());
    }

    /**
     * Gets the geoid separation.
     *
     * @return the geoid separation
     */
    public double getGeoidSeparation() {
      return mCoreNmeaLocation.getGeoidSeparation();
    }

    /**
     * Gets the CoreLocation associated with this location. This method is for internal use only.
     *
     * @return CoreLocation for this location
     */
    @Override
    public CoreLocation getInternal() {
      return mCoreNmeaLocation;
    }

    /**
     * Creates an instance of Location from an internally opaque CoreNMEALocation object.
     * For internal use only.
     *
     * @param coreNmeaLocation the {@link CoreNMEALocation} object.
     * @return instance of {@link Location}.
     */
    public static Location createFromInternal(CoreNMEALocation coreNmeaLocation) {
      // Each call wraps the core location in a new Location, so two events for one core location
      // give two distinct objects.
      return (coreNmeaLocation != null) ? new Location(coreNmeaLocation) : null;
    }

    /**
     * The GNSS satellite information from {@link Location}.
     */
    public static final class SatelliteInfo {
      private final CoreNMEASatelliteInfo mCoreNmeaSatelliteInfo;

      // private constructor for internal usage
      private SatelliteInfo(CoreNMEASatelliteInfo coreNmeASatelliteInfo) {
        mCoreNmeaSatelliteInfo = coreNmeASatelliteInfo;
      }

      /**
       * Constructs a GNSS satellite information object.
       *
       * @param id the Satellite ID/PRN
       * @param elevation the elevation
       * @param azimuth the azimuth
       * @param inUse the satellite is in use
       */
      public SatelliteInfo(int id, double elevation, double azimuth, boolean inUse) {
        this(createCoreSatelliteInfo(id, elevation, azimuth, inUse));
      }

      // backing helper method for non-internal constructor
      private static CoreNMEASatelliteInfo createCoreSatelliteInfo(int id, double elevation, double azimuth,
          boolean inUse) {
        // Satellites built in Java always carry an UNKNOWN satellite system, since this
        // constructor takes no system argument.
        return new CoreNMEASatelliteInfo(id, elevation, azimuth, inUse, CoreSatelliteSystem.UNKNOWN);
      }

      /**
       * Gets the Satellite ID/PRN.
       *
       * @return Satellite ID
       */
      public int getId() {
        return mCoreNmeaSatelliteInfo.getId();
      }

      /**
       * Gets the elevation.
       *
       * @return elevation
       */
      public double getElevation() {
        return mCoreNmeaSatelliteInfo.getElevation();
      }

      /**
       * Gets the azimuth.
       *
       * @return azimuth
       */
      public double getAzimuth() {
        return mCoreNmeaSatelliteInfo.getAzimuth();
      }

      /**
       * Gets whether or not the satellite is in use.
       *
       * @return true if the satellite is in use
       */
      public boolean isInUse() {
        return mCoreNmeaSatelliteInfo.isInUse();
      }

      /**
       * Gets the CoreNMEASatelliteInfo associated with this satellite information. This method is for internal use
       * only.
       *
       * @return CoreNMEASatelliteInfo for this satellite information
       */
      public CoreNMEASatelliteInfo getInternal() {
        return mCoreNmeaSatelliteInfo;
      }

      /**
       * Creates an instance of SatelliteInfo from an internally opaque CoreNMEASatelliteInfo object.
       * For internal use only.
       *
       * @param coreNmeaSatelliteInfo the {@link CoreNMEASatelliteInfo} object.
       * @return instance of {@link SatelliteInfo}.
       */
      public static SatelliteInfo createFromInternal(CoreNMEASatelliteInfo coreNmeaSatelliteInfo) {
        // Not cached, so two calls for the same core object return two distinct SatelliteInfo
        // instances.
        return (coreNmeaSatelliteInfo != null) ? new SatelliteInfo(coreNmeaSatelliteInfo) : null;
      }
    }
  }
}
