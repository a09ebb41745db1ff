#!/usr/bin/env bash
# Installs Debian's MariaDB if missing, starts it, creates the user jalrolor (password jalrolor,
# as in src/main/resources/hibernate.properties) and loads db/schema.sql.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! command -v mariadbd >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
  service mariadb start
fi
mariadb <db/schema.sql
mariadb -e "CREATE USER IF NOT EXISTS 'jalrolor'@'127.0.0.1' IDENTIFIED BY 'jalrolor';
            GRANT ALL PRIVILEGES ON jalrolor.* TO 'jalrolor'@'127.0.0.1';"
