-- Reminders; code reads remindertext and expdatetime as columns 1 and 3.
CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, remindertext TEXT, timestamp INTEGER,
	expdatetime INTEGER);
