-- Trips and their parts (tripcomponent: 0 trip, 1 hotel, 2 flight, 3 car, 4 parking).
CREATE TABLE tripsummary (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, startdate INTEGER,
	enddate INTEGER, tripcomponent INTEGER, userdefinedtrip INTEGER, flightairlines TEXT,
	flightnumber TEXT, flightconfirmation TEXT, flightdeparturedatetime TEXT, flightdepairport TEXT,
	flightarrdatetieme TEXT, flightarrairport TEXT, flightairlinescode TEXT, hotelname TEXT,
	hoteladdr TEXT, hotelconfirmation TEXT, hotelcheckindatetime TEXT, hotelcheckoutdatetime TEXT,
	hotelphone TEXT, hotellatitude TEXT, hotellongitude TEXT, hotelzip TEXT, carname TEXT,
	carconfirmation TEXT, cartype TEXT, carpickupdatetime TEXT, cardropoffdatetime TEXT,
	carbookedon TEXT, caraddr TEXT, carlatitude TEXT, carlongitude TEXT, carzip TEXT,
	carparkingname TEXT, carparkingconfirmation TEXT, carparkingstartdatetime TEXT,
	carparkingenddatetime TEXT);
