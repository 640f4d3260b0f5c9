#!/usr/bin/env bash
# Stand-in for the server host's database set-up: installs MariaDB from Debian's packages when it is
# missing, starts it, and makes the database monitor, its user monitor/monitor and both tables.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v mariadbd >/dev/null; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
service mariadb start
mariadb -u root <<'SQL'
CREATE DATABASE IF NOT EXISTS monitor;
CREATE USER IF NOT EXISTS 'monitor'@'localhost' IDENTIFIED BY 'monitor';
GRANT ALL ON monitor.* TO 'monitor'@'localhost';
SQL
cat src/main/resources/sql/ent_domain_groups.sql stubs/collection_status.sql | mariadb -u root monitor
