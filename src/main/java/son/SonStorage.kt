package son

interface SonStorage
