package com.zenterio.kxb.manager;

/** City lookup type declared by the city and area screens; the work is done by LocationManager. */
public class CityLocationHelper {
}
