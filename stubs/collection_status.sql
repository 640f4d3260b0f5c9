-- Stand-in for the server host's table of when each device's table was last collected.
CREATE TABLE IF NOT EXISTS collection_status (
	deviceId VARCHAR(64) NOT NULL,
	tableName VARCHAR(64) NOT NULL,
	lastCollected DATETIME NOT NULL,
	PRIMARY KEY (deviceId, tableName)
);
