package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreSimulatedLocationDataSource;
import com.esri.arcgisruntime.internal.util.CoreArrayConverter;
import com.esri.arcgisruntime.internal.util.CoreVectorList;

import java.util.Collections;
import java.util.List;

/**
 * A LocationDataSource that follows predetermined paths (in simulations/tests). When started, locations are provided 
 * for each location until the end of the dataset is reached, at which time the data source will stop.
 * <p>
 * 可沿预定路径进行模拟的LocationDataSource。启动时，将为每个位置提供位置，直到数据集的结尾，此时数据源将停止。
 */
public final class SimulatedLocationDataSource extends LocationDataSource {

	/**
	 * A typed reference to the same core object the superclass receives, kept so
	 * simulation-specific calls need no cast.
	 */
	private final CoreSimulatedLocationDataSource mCoreSimulatedLocationDataSource;
	/**
	 * A lazily built read-only view of the core's locations. Every setLocations overload resets it
	 * to null so the next getLocations rebuilds it from the new data.
	 */
	private List<Location> mLocationList;

	/**
	 * Constructs an empty simulated location data source.
	 * <p>
	 * 构造一个空的模拟位置数据源。
	 */
	public SimulatedLocationDataSource() {
		this(new CoreSimulatedLocationDataSource());
	}

	/**
	 * Private, so wrappers come only from the public constructor or from createFromInternal.
	 */
	private SimulatedLocationDataSource(CoreSimulatedLocationDataSource coreSource) {
		super(coreSource);
		mCoreSimulatedLocationDataSource = coreSource;
	}

	/**
	 * Creates the corresponding wrapper object given a Core internal pointer to it
	 * <p>
	 * 给定指向它的Core内部指针，创建相应的包装器对象
	 *
	 * @param coreSource the pointer to the CoreSimulatedLocationDataSource
	 * @return {@code null} if {@code coreSource == null}; otherwise a wrapper pointing
	 * to the underlying CoreSimulatedLocationDataSource
	 */
	public static SimulatedLocationDataSource createFromInternal(CoreSimulatedLocationDataSource coreSource) {
		// A null core gives a null wrapper. Each call builds a new wrapper, so two calls with the
		// same core return distinct objects.
		return (coreSource != null) ? new SimulatedLocationDataSource(coreSource) : null;
	}

	/**
	 * Returns the current location index that this data source produced.
	 * <p>
	 * 返回此数据源产生的当前位置索引。
	 *
	 * @return returns the index of the currently used location
	 * <p>
	 * 返回当前使用位置的索引
	 */
	public int getCurrentLocationIndex() {
		return mCoreSimulatedLocationDataSource.r();
	}

	/**
	 * Returns the iteration rate (in 1/s) of how often locations are produced by this data source once started.
	 * <p>
	 * 返回启动后此数据源生成位置的频率（以1 / s为单位）的迭代速率。
	 *
	 * @return the iteration rate
	 */
	public double getIterationRate() {
		return mCoreSimulatedLocationDataSource.s();
	}

	/**
	 * Returns the list of locations that will be reported.
	 * <p>
	 * 返回将被报告的位置的列表。
	 */
	public List<Location> getLocations() {
		if (mLocationList == null) {
			// The view is built once and then reused. Being unmodifiable, it can only change
			// through setLocations, which keeps this cache and the core in step.
			mLocationList = Collections.unmodifiableList(new CoreVectorList(mCoreSimulatedLocationDataSource.t()));
		}
		return mLocationList;
	}

	/**
	 * Override of abstract method called on start.
	 * <p>
	 * 启动时调用抽象方法的覆盖。
	 */
	@Override
	protected void onStart() {
		// Starting needs no setup to wait for, so completion is reported at once, passing null.
		onStartCompleted(null);
	}

	/**
	 * Override of abstract method called on stop.
	 * <p>
	 * 停止时调用抽象方法。
	 */
	@Override
	protected void onStop() {
	}

	/**
	 * Sets the index of the next location to produce from this data source.
	 * <p>
	 * 设置要从此数据源生成的下一个位置的索引。
	 *
	 * @param index - the current index of this data source
	 */
	public void setCurrentLocationIndex(int index) {
		// Only the Preconditions check runs here; the index then goes to the core unchanged.
		com.esri.arcgisruntime.internal.util.Preconditions.require(index, "index");
		mCoreSimulatedLocationDataSource.a(index);
	}

	/**
	 * Sets the iteration rate (in 1/s) of how often locations are produced by this data source once started.
	 * <p>
	 * 设置启动此数据源后生成位置的频率（以1 / s为单位）的迭代速率。
	 *
	 * @param iterationRate rate (frequency) (in 1/s) at which locations are produced
	 *                      <p>
	 *                      产生位置的速率（频率）（以1 / s为单位）
	 */
	public void setIterationRate(double iterationRate) {
		// The rate is a frequency: 2.0 produces two locations per second, one every 0.5 s.
		com.esri.arcgisruntime.internal.util.Preconditions.requireValid(iterationRate, "iterationRate");
		mCoreSimulatedLocationDataSource.b(iterationRate);
	}

	/**
	 * Sets the list of locations that will be reported by this data source.
	 * <p>
	 * 设置将由此数据源报告的位置列表。
	 *
	 * @param locations list of locations to report
	 *                  <p>
	 *                  要报告的位置列表
	 */
	public void setLocations(Iterable<Location> locations) {
		com.esri.arcgisruntime.internal.util.Preconditions.require(locations, "locations");
		// The cache is cleared before the core is updated, so getLocations reads the new list.
		mLocationList = null;
		mCoreSimulatedLocationDataSource.a(CoreArrayConverter.toCoreArray(locations, Location.class));
	}

	/**
	 * Sets the list of locations that will be reported by this data source based on a polyline. The simulation parameters
	 * will be calculated from the polyline, using the most recent user configured map to convert a position along the
	 * polyline into a Location instance. For polylines with on-demand or declared sparse segments, this method will
	 * block while executing download requests.
	 * <p>
	 * 基于折线设置将由此数据源报告的位置列表。仿真参数将根据折线进行计算，并使用最新的用户配置图将沿折线的位置转换为Location实例。
	 * 对于具有按需或声明状态的稀疏段的折线，此方法将在执行下载请求时阻止。
	 *
	 * @param polyline polyline to use when updating locations for this data source
	 *                 <p>
	 *                 更新此数据源的位置时使用的折线
	 */
	public void setLocations(Polyline polyline) {
		// A null parameters argument makes the overload call the core without simulation
		// parameters.
		setLocations(polyline, null);
	}

	/**
	 * Sets the list of locations that will be reported by this data source based on a polyline. The simulation parameters
	 * will be calculated from the polyline, using the most recent user configured map to convert a position along the
	 * polyline into a Location instance. For polylines with on-demand or declared sparse segments, this method will
	 * block while executing download requests.
	 * <p>
	 * 基于折线设置将由此数据源报告的位置列表。仿真参数将根据折线进行计算，并使用最新的用户配置图将沿折线的位置转换为Location实例。
	 * 对于具有按需或声明状态的稀疏段的折线，此方法将在执行下载请求时阻止。
	 *
	 * @param polyline   polyline to use when updating locations for this data source
	 *                   <p>
	 *                   更新此数据源的位置时使用的折线
	 * @param parameters optional parameters to use when calculating locations from the polyline
	 *                   <p>
	 *                   从折线计算位置时要使用的可选参数
	 */
	public void setLocations(Polyline polyline, SimulationParameters parameters) {
		com.esri.arcgisruntime.internal.util.Preconditions.require(polyline, "polyline");
		mLocationList = null;
		// Parameters are optional. Null selects the single-argument core call instead of passing
		// null down.
		if (parameters == null) {
			mCoreSimulatedLocationDataSource.a(polyline.getInternal());
		} else {
			mCoreSimulatedLocationDataSource
					.a(polyline.getInternal(), parameters.getInternal());
		}
	}
}
